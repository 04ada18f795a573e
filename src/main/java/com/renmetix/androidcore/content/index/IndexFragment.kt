/*
 * Shows an index in a grid layout backed by an IndexViewModel. onCreateView returns the inflated
 * binding, and a coroutine resolves the navigation variables and the root context, then creates
 * the view model through DestinationViewModelFactory. Once started, it reads the title and
 * collapsibleNavBar flag from the arguments, builds the navigation bar, shows or hides the tab bar
 * from the host's flag, and starts a refresh on the IO dispatcher. onPause clears the blocked flag
 * only when the fragment is being removed.
 */
package com.renmetix.androidcore.content.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import app.util.AnalyticsUtils
import app.databinding.StandardGridBinding2 as StandardGridBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import app.article.detail.DestinationViewModelFactory
import index.IndexViewModel
import index.refresh
import app.json.selectValue as jsonValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.buildNavigationBar

/**
 * A [Fragment] where an index is displayed.
 */
class IndexFragment : Fragment() {
    /**
     * Set inside the coroutine, so onPause checks isInitialized before touching it.
     */
    lateinit var viewModel: IndexViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = StandardGridBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launch {
            // Throws IllegalStateException when the argument is absent.
            val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            // Fails if there is no context, or if the content or its root context is null.
            val current = context?.applicationContext?.let { AnalyticsUtils.getAppComponent(it).navigation }?.awaitCurrentContent()?.rootContext
                ?: throw IllegalStateException("Could not get root context")

            // The fragment may have been detached during the await, so setup is skipped in that
            // case.
            if (isAdded)
                with(this@IndexFragment) {
                    viewModel = ViewModelProvider(
                        this@IndexFragment,
                        DestinationViewModelFactory(variables, current, 9)
                    ).get(IndexViewModel::class.java)
                    binding.viewModel = viewModel

                    // Runs once the fragment reaches STARTED, once for each view that is created.
                    whenStarted {
                        viewModel.run {
                            // Null when there are no arguments; the navigation bar then falls back
                            // to host.subtitle.
                            val title = arguments?.let { jsonValue("title", it, true).valueAs(String::class.java, true) }
                            // Defaults to false when the fragment has no arguments.
                            val collapsibleNavBar = arguments?.let { jsonValue("collapsibleNavBar", it, true).asBoolean() } ?: false

                            a1_2.i(mutableItems, buildNavigationBar(settings, title ?: host.subtitle, collapsibleNavBar))

                            // The tab bar follows the host's flag.
                            host.run {
                                if (shouldHideTabBar)
                                    sessionStore.hideTabBar()
                                else
                                    sessionStore.showTabBar()
                            }

                            // Runs in the view model's scope, so the refresh outlives the view and
                            // is cancelled only when the view model is cleared.
                            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                                refresh()
                            }
                        }
                    }
                }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Unlike QuizFragment, a plain pause leaves blocked unchanged; it is cleared only when the
        // fragment is being removed.
        if (isRemoving && ::viewModel.isInitialized)
            viewModel.blocked = false
    }
}
