/*
 * Shows a plugin web view inside a fragment. onCreateView inflates the binding and, in a lifecycle
 * coroutine, resolves the navigation variables and root context and builds a PluginViewModel. Once
 * started, it keeps a weak reference to the web view and runs a setup guarded by the view model's
 * blocked flag: title, navigation bar with a refresh action, tab bar visibility and the
 * became-visible coroutine. It then restores web view state, loads deep links and installs a back
 * handler. onPause saves the web view state into the view model and undoes the flag and handler.
 * onSaveInstanceState writes the state and navigation variables that onCreateView reads back
 * first.
 */
package com.renmetix.androidcore.content.plugin

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import app.agenda.ViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.plugin.PluginWebView
import app.json.lookup as readParam
import app.core.coreApp
import app.databinding.FragmentPluginBinding
import app.plugin.PluginWebViewClient
import app.util3.CommonUtils
import androidx.lifecycle.a1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navbar.copy
import app.navbar.NavigationBarBuilder
import app.navbar.NavigationBarConfig
import plugin.PluginBecameVisibleCoroutine
import plugin.PluginViewModel
import app.theme2.StyleKey
import java.lang.ref.WeakReference

class PluginFragment : Fragment() {
    /**
     * Held weakly so the fragment does not keep the web view alive past its view; onDestroyView
     * clears it.
     */
    var webViewRef: WeakReference<PluginWebView>? = null
    lateinit var viewModel: PluginViewModel
    /**
     * Kept so onSaveInstanceState can write it back under the same key.
     */
    var navDestinationVariables: NavDestinationVariables? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPluginBinding
        .inflate(inflater, container, false).let {
            val fragment = this@PluginFragment
            it.lifecycleOwner = viewLifecycleOwner

            lifecycleScope.launch {
                // onSaveInstanceState stores the variables under the same key, so a recreated
                // fragment reads them from the saved state; on first creation it falls back to the
                // arguments.
                val safeSavedInstanceState = savedInstanceState ?: fragment.arguments
                val navVars = checkNotNull(
                    safeSavedInstanceState?.getParcelable<NavDestinationVariables?>("navDestinationVariables")
                )
                navDestinationVariables = navVars
                val rootContext = checkNotNull(
                    context?.applicationContext?.let { it.coreApp().navigation.awaitCurrentContent()?.rootContext }
                )

                if (fragment.isAdded) {
                    // Create view model for the fragment such that if the view is destroyed (like when an overlay covers
                    // it), it doesn't have to reload the stuff again
                    fragment.viewModel = ViewModelProvider(
                        fragment,
                        ViewModelFactory(fragment.navDestinationVariables!!, rootContext, 5)
                    ).get(PluginViewModel::class.java)

                    it.setViewModel(fragment.viewModel)

                    // Apply fragment-specific behaviors
                    whenStarted {
                        // Any throwable here is logged under the "Plugin" tag rather than
                        // rethrown, so a failure skips every later step, including state restore
                        // and the back handler.
                        try {
                            fragment.webViewRef = WeakReference(it.webView)

                            val viewModel = fragment.viewModel

                            if (!viewModel.blocked) {
                                viewModel.blocked = true

                                // title stays null when the view model has no arguments.
                                val title = viewModel.arguments?.let { arguments ->
                                    readParam("title", arguments, true).asType(String::class.java, true)
                                }
                                val navBar = NavigationBarBuilder.buildConfig(
                                    viewModel.sectionConfig,
                                    title, false, null, false, 24
                                ).let {
                                    // Keeps the built configuration but appends the view model's
                                    // refreshAction to its buttons.
                                    NavigationBarConfig.copy(it, null, null,
                                        it.buttons + listOf(viewModel.refreshAction), false, 2031
                                    )
                                }

                                a1_2.i(viewModel.mutableItems, navBar)

                                if (viewModel.context.shouldHideTabBar) {
                                    viewModel.context.sessionStore.hideTabBar()
                                } else {
                                    viewModel.context.sessionStore.showTabBar()
                                }

                                viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                                    PluginBecameVisibleCoroutine(viewModel).invoke()
                                }
                            }

                            val webView = fragment.webViewRef?.get()
                            // A saved instance state is preferred; the view model's copy from
                            // onPause applies when the view was recreated without one. Example: an
                            // overlay destroys the view, onPause saved into viewModel.savedState,
                            // and the new view restores from it.
                            if (savedInstanceState != null) {
                                webView?.restoreState(savedInstanceState)
                            } else if (fragment.viewModel.savedState != null) {
                                webView?.restoreState(fragment.viewModel.savedState!!)
                            }
                            // An app link's url for this web view (its client's webview_id, see CoreApplicationModel.handleIntent), after the
                            // restored state, which would replace it
                            viewModel.context.sessionStore.deepLinkParams.observe(viewLifecycleOwner) { links ->
                                (viewModel.pageController.clientLazy.value as PluginWebViewClient).webViewId?.let { links[it] }?.let { webView?.loadUrl(it) }
                            }

                            // getBoolean2 may yield null; only an explicit false skips the
                            // handler, so null counts as showing the back button.
                            if (fragment.viewModel.sectionConfig
                                    .getBoolean2(StyleKey.SHOW_BACK_BUTTON) != false
                            ) {
                                // Navigate back inside the web view before leaving the fragment
                                CommonUtils.requireCoreActivity(fragment).backPressedHandler = {
                                    if (fragment.view != null) {
                                        // The handler runs later, so the reference is read again
                                        // at each press and may be cleared by then.
                                        val webView = fragment.webViewRef?.get()
                                        if (webView != null && webView.canGoBack()) {
                                            webView.goBack()
                                        } else {
                                            // The handler is removed before onBackPressed is
                                            // called, so that press and later ones are not routed
                                            // back into this handler.
                                            val coreActivity = CommonUtils.requireCoreActivity(fragment)
                                            coreActivity.backPressedHandler = null
                                            coreActivity.onBackPressed()
                                        }
                                    }
                                }
                            }
                        } catch (t: Throwable) {
                            Log.e("Plugin", "onCreateView", t)
                        }
                    }
                }

            }

            it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference as soon as the view is gone, since the web view belongs to that
        // view.
        webViewRef?.clear()
    }

    override fun onPause() {
        super.onPause()

        webViewRef?.get()?.let {
            if (this::viewModel.isInitialized) {
                // A fresh Bundle on every pause replaces the previous save.
                viewModel.savedState = Bundle()
                it.saveState(viewModel.savedState!!)
            }
        }

        if (this::viewModel.isInitialized) {
            viewModel.let {
                it.blocked = false

                // Same condition that installed the handler, so only a handler set by this
                // fragment is removed.
                if (it.sectionConfig.getBoolean2(StyleKey.SHOW_BACK_BUTTON) != false) {
                    CommonUtils.requireCoreActivity(this).backPressedHandler = null
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes web view state into the same bundle that onCreateView later passes to
        // restoreState.
        webViewRef?.get()?.saveState(outState)
        navDestinationVariables?.let {
            outState.putParcelable("navDestinationVariables", it)
        }
    }
}
