/*
 * Inflates the screen's data binding and returns its root at once, while a coroutine tied to the
 * fragment reads the navigation arguments and suspends until the app's navigation reports its
 * current content. With both values it builds the view model through a factory and attaches it to
 * the binding. When the lifecycle reaches started, it tells the view model it became visible and
 * observes the search query. onStop and onDestroy forward to the view model only after the
 * coroutine has assigned it.
 */
package com.renmetix.androidcore.content.messenger.conversations.personal

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.FragmentNewPersonalConversationBinding
import kotlinx.coroutines.launch
import app.plugin.conversation.NewGroupConversationPlugin
import context.RootContext
import app.messaging.MessengerViewModelFactory as ViewModelFactory

class NewPersonalConversationFragment : Fragment() {

    lateinit var viewModel: NewGroupConversationPlugin
    lateinit var text: String
    /** The last search text seen; a changed one scrolls the results back to the top. */
    @JvmField var searchText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNewPersonalConversationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The launch does not block, so the view is returned before the view model exists and is
        // bound later.
        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException when the arguments or the parcelable are
            // absent; nothing here catches it.
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            // The application must be a CoreApplication, and the content must be a RootContext or
            // the cast throws; a null result fails checkNotNull.
            val currentContent = checkNotNull(
                context?.applicationContext?.let { (it as CoreApplication).appComponent.navigation }?.awaitCurrentContent() as RootContext?
            )
            // The fragment may have been detached while waiting, and no view model is created
            // then.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@NewPersonalConversationFragment,
                    ViewModelFactory(
                        navDestinationVariables,
                        currentContent,
                        5
                    )
                )[NewGroupConversationPlugin::class.java]

                binding.setViewModel(viewModel)

                // Errors from the block are logged rather than thrown.
                whenStarted {
                    try {
                        viewModel.becameVisible()
                        viewModel.searchQuery.observe(viewLifecycleOwner) {
                            // Each new query value pushes pending binding changes to the views
                            // immediately instead of waiting for the next frame.
                            binding.executePendingBindings()
                        }
                    } catch (e: Throwable) {
                        Log.e("ObvaVexFragment", "Error onCreateView", e)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Without this check, a fragment stopped or destroyed before the coroutine finished would
        // throw UninitializedPropertyAccessException.
        if (::viewModel.isInitialized) {
            viewModel.onFragmentDestroy()
        }
    }

    override fun onStop() {
        super.onStop()

        if (::viewModel.isInitialized) {
            viewModel.observeCoreData()
        }
    }
}
