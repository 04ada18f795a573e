/*
 * Shows the settings screen. The view is returned immediately, and a coroutine then reads the
 * navigation arguments, waits for the current content's root context and obtains a
 * PreferenceLoaderViewModel from DestinationViewModelFactory. Once the view model is bound, a
 * further block builds the list configuration, hands it on with viewModel.mutableItems, applies
 * tab bar visibility and calls becameVisible. Through reloadEnabled, onStart and onResume decide
 * which one of them calls reloadIfChanged.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.article.detail.DestinationViewModelFactory
import app.databinding.BaseBinding3
import app.json.selectValue
import lifecycle.launchWhenStarted
import app.settings.PreferenceLoaderViewModel
import app.util.AnalyticsUtils
import app.navbar.buildConfig
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsFragment(): Fragment() {

    lateinit var viewModel: PreferenceLoaderViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<BaseBinding3>(inflater, R.layout.fragment_settings, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launch {
            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")
            val rootContext = context?.applicationContext?.let { ctxt ->
                AnalyticsUtils.instance(ctxt).navigation.awaitCurrentContent()?.rootContext
            }
            ?: throw IllegalStateException("Required value was null.")
            // This guards against the fragment having been detached while awaitCurrentContent was
            // suspended.
            if (isAdded) {
                viewModel = ViewModelProvider(this@SettingsFragment,
                    DestinationViewModelFactory(navDestinationVariables, rootContext, 10))
                .get(PreferenceLoaderViewModel::class.java)
                binding.viewModel = viewModel
                launchWhenStarted {
                    val loader = viewModel.loader
                    val params = viewModel.params
                    // A title found in params wins; when params is null or yields no string, the
                    // group's localized title is used instead.
                    val titleVal = params?.let { selectValue("title", it, true).valueAs(String::class.java, true) }
                    val model = loader.buildConfig(titleVal ?: viewModel.groupState.localizedTitle,
                        expandedImage = true)
                    a1_2.i(viewModel.mutableItems, model)
                    val hideTabBar = viewModel.context.shouldHideTabBar
                    val sessionStore = viewModel.context.getSessionStore()
                    // Both branches set the tab bar explicitly, so any state left by another
                    // screen is overridden either way.
                    if (hideTabBar) {
                        sessionStore.hideTabBar()
                    } else {
                        sessionStore.showTabBar()
                    }
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.becameVisible()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        if (::viewModel.isInitialized) {
            // With reloadEnabled false the reload runs here, on start; with it true it runs in
            // onResume instead, so each start-and-resume pass reloads once. Both calls are skipped
            // until the coroutine has set the view model.
            if (!viewModel.reloadEnabled) {
                viewModel.reloadIfChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized) {
            if (viewModel.reloadEnabled) {
                viewModel.reloadIfChanged()
            }
        }
    }

}
