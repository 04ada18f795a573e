/*
 * Sets up a data-bound screen for adding participants to a group conversation. It inflates the
 * layout, then, in a coroutine, reads the navigation arguments and waits for the app's current
 * root content. From these it builds a ProfilePage view model and binds it to the layout. Once the
 * fragment is started, it hands the view model and binding to ParticipantsObserver. viewModel is
 * only assigned inside that coroutine, so any later reader must run after it or check
 * isInitialized.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.util.AnalyticsUtils
import com.renmetix.androidcore.android.NavDestinationVariables
import androidx.databinding.DataBindingUtil
import app.databinding.SearchGridBinding as FragmentAddGroupConversationParticipantsBinding
import com.renmetix.afklmeventapp.R
import app.article.detail.DestinationViewModelFactory
import kotlinx.coroutines.launch
import app.groupedit.ProfilePage
import context.RootContext

class AddGroupConversationParticipantsFragment : Fragment() {

    @JvmField
    var groupName: String? = null

    /**
     * Reading this before the coroutine assigns it throws UninitializedPropertyAccessException,
     * which is why onDestroyView checks isInitialized first.
     */
    lateinit var viewModel: ProfilePage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAddGroupConversationParticipantsBinding>(inflater, R.layout.fragment_add_group_conversation_participants, container, false)
        // Ties the layout's LiveData bindings to the view's lifecycle, which is shorter than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // lifecycleScope belongs to the fragment, not its view, so this coroutine can outlive a
        // single view.
        lifecycleScope.launch {
            val arguments = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")
            val app = (context?.applicationContext?.let { AnalyticsUtils.from(it) })
            // awaitCurrentContent suspends. If the app or the content is missing, this throws the
            // same IllegalStateException.
            val content = app?.navigation?.awaitCurrentContent() as RootContext?
                ?: throw IllegalStateException("Required value was null.")
            // The fragment may have been detached while the coroutine was suspended above; in that
            // case the view model is never created.
            if (isAdded) {
                val viewModelFactory = DestinationViewModelFactory(arguments, content, 4)
                viewModel = ViewModelProvider(this@AddGroupConversationParticipantsFragment, viewModelFactory).get(ProfilePage::class.java)
                binding.setViewModel(viewModel)
                // Observation waits until the fragment is at least STARTED, by which time
                // viewModel has been assigned.
                this@AddGroupConversationParticipantsFragment.whenStarted {
                    ParticipantsObserver(this@AddGroupConversationParticipantsFragment, binding).observe()
                }
            }
        }
        return binding.root
    }

   override fun onDestroyView() {
        super.onDestroyView()

        if (::viewModel.isInitialized)
            viewModel.observeCoreData()
    }
}
