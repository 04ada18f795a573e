/*
 * Connects the participants view model to its data-bound layout. It first marks the view model
 * visible, then observes searchQuery and loadingState with the view's lifecycle owner, so both
 * observers detach when the view is destroyed. Any exception from these steps is logged and not
 * rethrown.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import android.util.Log
import app.databinding.SearchGridBinding as FragmentAddGroupConversationParticipantsBinding
import app.groupedit.ProfilePage
import app.core.ObserverDispatcher2
import observers.LoadingStateObserver

class ParticipantsObserver(private val fragment: AddGroupConversationParticipantsFragment,
                           private val binding: FragmentAddGroupConversationParticipantsBinding) {

    /**
     * Reads the fragment's lateinit field on each access; if it is still unset, the exception is
     * caught in observe.
     */
    private val viewModel: ProfilePage
        get() {
            return fragment.viewModel
        }

    fun observe() {
        try {
            viewModel.becameVisible()
            viewModel.searchQuery.observe(fragment.viewLifecycleOwner, ObserverDispatcher2(6, fragment, binding))
            viewModel.loadingState.observe(fragment.viewLifecycleOwner, LoadingStateObserver(binding))
        } catch (ex: Throwable) {
            Log.e("AddGroupParticipants", "Error onCreateView", ex)
        }
    }
}
