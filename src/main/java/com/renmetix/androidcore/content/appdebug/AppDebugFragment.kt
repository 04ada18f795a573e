/*
 * Shows a debug information screen. A coroutine waits for the navigation's current content, gets a
 * DebugInfoViewModel from ViewModelFactory, and binds it to the layout. Both that coroutine and
 * onResume call applyNavBar, each only when the other cannot have done so yet. applyNavBar sets
 * the nav bar to the debug table's title with an added share button, then hides the blocking
 * loader.
 */
package com.renmetix.androidcore.content.appdebug

import app.agenda.ViewModelFactory
import app.util.AnalyticsUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import app.util.updateValue
import app.databinding.CoordinatorBinding
import app.debug.DebugInfoViewModel
import kotlinx.coroutines.launch
import app.navbar.copy
import app.navbar.NavBarItem
import app.navbar.buildConfig
import app.debug.DebugTable

class AppDebugFragment : Fragment() {

    /**
     * Assigned asynchronously in onCreateView's coroutine, so onResume and onPause check
     * isInitialized before using it.
     */
    lateinit var viewModel: DebugInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: CoordinatorBinding = CoordinatorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            // Throws if there is no context or no current content, which fails the coroutine.
            val content = checkNotNull(
                context?.applicationContext
                    ?.let { AnalyticsUtils.get(it).navigation }
                    ?.awaitCurrentContent()?.rootContext
            )

            // The fragment may have been detached during the await, so the view model is created
            // and bound only if it is still added.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@AppDebugFragment,
                    ViewModelFactory(navDestinationVariables, content, 1)
                ).get(DebugInfoViewModel::class.java)
                binding.setViewModel(viewModel)
                // If onResume has not run yet, it will apply the nav bar itself, so this call is
                // skipped.
                if (isResumed) {
                    applyNavBar()
                }
            }
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // The view model is assigned asynchronously. A resume that comes before assignment leaves
        // the nav bar and loader to be set once the view model is assigned.
        if (::viewModel.isInitialized) {
            applyNavBar()
        }
    }

    /**
     * Casts debugInfoState.value to DebugTable and shareAction.value to NavBarItem, so both must
     * already hold those types. The share button is appended after the built buttons.
     */
    private fun applyNavBar() {
        run {
            viewModel.run {
                settings.buildConfig(
                    title = (debugInfoState.value as DebugTable).localizedTitle,
                ).let { config ->
                    config.copy(buttons = config.buttons + shareAction.value as NavBarItem)
                }.also { mutableItems.updateValue(it) }
                services.sessionStore.hideBlockingLoader()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is reset only on removal, and only once the view model exists.
        if (isRemoving) {
            if (::viewModel.isInitialized) {
                viewModel.blocked = false
            }
        }
    }
}
