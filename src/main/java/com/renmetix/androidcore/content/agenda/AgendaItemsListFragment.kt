/*
 * Builds the agenda list screen, which shows a split list and detail layout on tablets.
 * onCreateView inflates a data-bound layout and returns it at once. A coroutine then waits for the
 * navigation's current content, gets an ArticleViewModel from ViewModelFactory using the
 * destination arguments, and binds it to the layout. Once the fragment is started, the view
 * model's style and params configure the nav bar, the tab bar is shown or hidden, and
 * becameVisibleCoroutine is launched. On tablets, articleState drives navigation in a child nav
 * host.
 */
package com.renmetix.androidcore.content.agenda

import app.agenda.ArticleViewModel
import app.agenda.becameVisibleCoroutine
import app.agenda.ViewModelFactory
import app.util.AnalyticsUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.util.updateValue
import app.databinding.ContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navbar.NavigationBarBuilder
import app.json.selectValue
import context.ArticleContext
import java.lang.ref.WeakReference

class AgendaItemsListFragment : Fragment() {

    /**
     * Assigned only inside the coroutine after the content await, so reading it earlier throws;
     * onPause checks isInitialized first.
     */
    lateinit var viewModel: ArticleViewModel
    /**
     * Set only on tablets and cleared in onDestroyView, so it can be null or empty at any time.
     */
    var navHostRef: WeakReference<NavHostFragment>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: ContentBinding = ContentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs on the fragment's lifecycle scope, so the await is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            // A missing argument makes checkNotNull throw, which fails this coroutine.
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            // Suspends until navigation reports its current content; a null at any step, such as
            // no context after detaching, throws.
            val content = checkNotNull(
                context?.applicationContext
                    ?.let { AnalyticsUtils.get(it).navigation }
                    ?.awaitCurrentContent()?.rootContext
            )

            // The fragment may have been detached while suspended, so the view model is created
            // and bound only if it is still added.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@AgendaItemsListFragment,
                    ViewModelFactory(navDestinationVariables, content, 0)
                ).get(ArticleViewModel::class.java)
                binding.setViewModel(viewModel)

                // whenStarted runs this block only while the lifecycle is at least STARTED and
                // suspends it otherwise.
                whenStarted {
                    viewModel.run {
                        styleLoader
                            .also { style ->
                                val title =
                                    params
                                        ?.let { selectValue("title", it, true).asType(String::class.java, true) }
                                        ?: context.getSubtitle()
                                // Defaults to a non-collapsible bar when params is null.
                                val collapsible =
                                    params?.let { selectValue("collapsibleNavBar", it, true).asBoolean() }
                                        ?: false
                                NavigationBarBuilder.buildConfig(style, title, collapsible, null, false, 24)
                                    .also {
                                        mutableItems.updateValue(it)
                                    }

                                context.run {
                                    val hideTabBar = shouldHideTabBar
                                    sessionStore.run {
                                        // The tab bar is shown only on screens that keep
                                        // it.
                                        if (hideTabBar) {
                                            hideTabBar()
                                        } else {
                                            showTabBar()
                                        }
                                    }
                                }

                                // Runs on IO within viewModelScope, so it can outlive this view
                                // but is cancelled when the view model is cleared.
                                viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                                    becameVisibleCoroutine()
                                }
                            }
                    }
                    if (viewModel.isTablet) {
                        // Throws if the layout holds no NavHostFragment with this id.
                        val navHostFragment =
                            childFragmentManager.findFragmentById(
                                R.id.detail_nav_host_fragment
                            ) as NavHostFragment
                        navHostRef = WeakReference(navHostFragment)

                        // Observed with the view's lifecycle owner, so the observer is removed
                        // with the view. Null values are ignored.
                        viewModel.articleState.observe(viewLifecycleOwner) { directions ->
                            if (directions != null) {
                                // Casts the value to ArticleContext and passes it with the flag
                                // inMasterDetailView set to true. If the nav host reference has
                                // been cleared, no navigation happens.
                                navHostRef?.get()?.navController?.navigate(R.id.to_articleDetail, bundleOf("navDestinationVariables" to NavDestinationVariables((directions as ArticleContext).toParcelable(), a1_2.c0(mapOf("inMasterDetailView" to true)))))
                            }
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Applies only when the fragment is being removed, not on a plain pause. The view model
        // may still be unassigned if the content await has not finished.
        if (isRemoving) {
            if (::viewModel.isInitialized) {
                viewModel.blocked = false
            }
        }
    }

    override fun onDestroyView() {
        // Empties the reference so later articleState values cannot navigate into a destroyed nav
        // host.
        navHostRef?.clear()
        super.onDestroyView()
    }
}
