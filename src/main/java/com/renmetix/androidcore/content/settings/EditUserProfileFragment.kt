/*
 * Builds the profile-editing screen. The view is inflated and returned at once, while a coroutine
 * reads the fragment arguments, waits for the current content's root context, then creates and
 * binds a PreferencesEditorViewModel through NavDestinationViewModelFactory. The view model is
 * therefore assigned only after that coroutine resumes, so later callbacks must check that it is
 * initialized before using it.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.CoordinatorBinding2
import lifecycle.launchWhenStarted
import app.settings.NavDestinationViewModelFactory
import app.settings.PreferencesEditorViewModel
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch

class EditUserProfileFragment : Fragment() {

    lateinit var viewModel: PreferencesEditorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<CoordinatorBinding2>(inflater, R.layout.fragment_edit_user_profile, container, false)
        // Giving the binding the view's lifecycle lets bound observers stop when the view is
        // destroyed, even while the fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launch {
            val title = arguments?.getString("title")
            // Bundle.getBoolean returns false for a missing key, so this is null only when there
            // is no arguments bundle at all; that case is defaulted to false below.
            val initiateFullRefreshIfNeeded = arguments?.getBoolean("initiateFullRefreshIfNeeded")
            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")
            val rootContext = context?.applicationContext?.let { ctxt ->
                AnalyticsUtils.instance(ctxt).navigation.awaitCurrentContent()?.rootContext
            }
                ?: throw IllegalStateException("Required value was null.")
            val factory = NavDestinationViewModelFactory(title, initiateFullRefreshIfNeeded
                ?: false, navDestinationVariables, rootContext)
            // The awaits above suspend, so the fragment may have been detached in the meantime,
            // and asking a detached fragment for view models throws.
            if (isAdded) {
                viewModel = ViewModelProvider(this@EditUserProfileFragment, factory).get(
                    PreferencesEditorViewModel::class.java)
                binding.setViewModel(viewModel)
                launchWhenStarted {
                    viewModel.saveAll(viewModel.saveButton)
                    viewModel.context.getSessionStore().hideBlockingLoader()
                }
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (isRemoving) {
            // A pause that comes before the coroutine assigns the view model would otherwise throw
            // UninitializedPropertyAccessException.
            if (::viewModel.isInitialized) {
                viewModel.blocked = false
            }
        }
    }
}
