/*
 * Sets up a data-bound screen for editing a group conversation's properties. It follows the same
 * flow as the participants screen: read the navigation arguments, await the root content, build an
 * EditGroupPropertiesViewModel through a factory, and bind it. Once the fragment is started,
 * PropertiesInitializer configures the navigation bar and tab bar from that view model. On stop,
 * unsaved pending changes are discarded on a background thread unless a save is running. Every
 * lifecycle callback that uses viewModel checks isInitialized first, because a callback can fire
 * before the coroutine assigns it.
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
import app.databinding.SectionTableBaseBinding as FragmentEditGroupConversationPropertiesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.groupedit.EditGroupPropertiesViewModel
import app.groupedit.ProfileViewModelFactory as EditGroupPropertiesViewModelFactory
import context.RootContext

class EditGroupConversationPropertiesFragment : Fragment() {

    lateinit var viewModel: EditGroupPropertiesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from the generated binding class itself, not from a layout id passed
        // here.
        val binding = FragmentEditGroupConversationPropertiesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launch {
            val arguments = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")
            val app = (context?.applicationContext?.let { AnalyticsUtils.from(it) })
            val content = app?.navigation?.awaitCurrentContent() as RootContext?
                ?: throw IllegalStateException("Required value was null.")
            // Skips setup if the fragment was detached while the coroutine was suspended on the
            // awaits above.
            if (isAdded) {
                // Unlike the participants screen, this factory also receives the fragment itself.
                val viewModelFactory = EditGroupPropertiesViewModelFactory(this@EditGroupConversationPropertiesFragment, arguments, content, 0)
                viewModel = ViewModelProvider(this@EditGroupConversationPropertiesFragment, viewModelFactory).get(EditGroupPropertiesViewModel::class.java)
                binding.setModel(viewModel)
                // PropertiesInitializer reads fragment.viewModel, so it must run after the
                // assignment above, which this block's order ensures.
                this@EditGroupConversationPropertiesFragment.whenStarted {
                    PropertiesInitializer(this@EditGroupConversationPropertiesFragment).initialize()
                }
            }
        }
        return binding.getRoot()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skipped if the view model was never created.
        if (::viewModel.isInitialized) {
            viewModel
        }
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) {
            // While a save is running, pending changes are left alone so the discard cannot race
            // with it.
            if (!viewModel.isSaving) {
                // Takes the properties object once; the IO block below works on this same instance
                // even if the value changes later.
                val properties = viewModel.properties.value
                if (properties.pendingChanges != null) {
                    // Runs outside the fragment's scope so it outlives the fragment.
                    GlobalScope.launch(Dispatchers.IO) {
                        // This may run after the fragment and its view are gone, so it must not
                        // touch either.
                        properties.discardChanges()
                    }
                }
            }
        }
    }
}
