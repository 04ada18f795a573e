/*
 * Builds the participant-selection screen from ToolbarSearchBinding and returns its root at once,
 * while a coroutine reads the "navDestinationVariables" argument and waits for the current
 * navigation content as a RootContext. It then gets the NewGroupConversationViewModel scoped to
 * newGroupConversationGraph, which other destinations in that graph share. Once the fragment is
 * started, the coroutine notifies the view model and observes searchQuery and participantsLiveData
 * for the view's lifetime. onDestroyView hands teardown to the view model, but only if the
 * coroutine got far enough to assign it.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.navGraphViewModels
import com.renmetix.androidcore.CoreApplication
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.core.ObserverDispatcher2 as ViewObserver
import app.databinding.ToolbarSearchBinding
import app.article.detail.DestinationViewModelFactory
import newgroup.NewGroupConversationViewModel
import context.RootContext
import kotlinx.coroutines.launch
import observers.BindingObserver

class NewGroupConversationParticipantsFragment : Fragment() {

    private lateinit var title: String
    @JvmField
    var searchQuery: String? = null
    /**
     * Assigned only inside the coroutine after a suspension, so any other access must check
     * isInitialized first.
     */
    private lateinit var viewModel: NewGroupConversationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = ToolbarSearchBinding.inflate(
            inflater,
            container,
            false
        )
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // lifecycleScope follows the fragment, not its view, so this coroutine is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch {
            // A missing argument throws IllegalStateException here, outside the try block below,
            // so it is not logged by it.
            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>(
                "navDestinationVariables"
            ) ?: error("Required value was null.")
            // A null result ends in error(), but a non-null value of another type makes the cast
            // throw ClassCastException.
            val rootContext = (context?.applicationContext as CoreApplication?)?.appComponent?.navigation
                ?.awaitCurrentContent() as RootContext? ?: error("Required value was null.")
            // The fragment can be detached while awaiting above, and navGraphViewModels needs it
            // attached to reach the navigation graph.
            if (isAdded) {
                viewModel =
                    navGraphViewModels<NewGroupConversationViewModel>(R.id.newGroupConversationGraph) {
                        DestinationViewModelFactory(navDestinationVariables, rootContext, 5)
                    }.value
                dataBinding.viewModel = viewModel
                // Waits for STARTED and suspends the block whenever the lifecycle drops below that
                // state.
                whenStarted {
                    try {
                        viewModel.becameVisible()
                        viewModel.searchQuery.observe(
                            viewLifecycleOwner,
                            ViewObserver(5, this@NewGroupConversationParticipantsFragment, dataBinding)
                        )
                        viewModel.participantsLiveData.observe(
                            viewLifecycleOwner,
                            BindingObserver(6, dataBinding)
                        )
                    } catch (t: Throwable) {
                        // Failures are logged, not rethrown, so the screen stays up without the
                        // observers.
                        Log.e("NewGroupConversation", "Error onCreateView", t)
                    }
                }
            }
        }
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::viewModel.isInitialized) {
            viewModel.onFragmentDestroy()
        }
    }

}
