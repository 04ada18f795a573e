package com.renmetix.androidcore.content.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.AnalyticsUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.core.ObserverDispatcher2
import app.databinding.SearchToolbarBinding
import app.ui.UiCommand as PauseEvent
import app.article.detail.DestinationViewModelFactory
import lifecycle.whenViewReady
import app.search.SearchPageFragment
import app.search4.SearchViewModel
import app.search4.performSearch
import app.navbar.buildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SearchFragment : Fragment() {

    lateinit var viewModel: SearchViewModel
    lateinit var pageAdapter: FragmentStateAdapter
    lateinit var onPageChangedListener: ViewPager2.OnPageChangeCallback
    var pagerRef: WeakReference<ViewPager2>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val myBinding = SearchToolbarBinding.inflate(inflater, container, false)
        myBinding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // This check and the root-context lookup below run outside the try block, so their
            // IllegalStateException is not caught by the catch that logs.
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )

            val searchContext = context?.applicationContext
                ?.let { AnalyticsUtils.instance(it).navigation.awaitCurrentContent() }
                ?.rootContext
                ?: throw IllegalStateException("Could not get root context")

            // If we're no longer attached, then we don't need to initialize anything.
            if (!isAdded) return@launch

            // Create the viewModel. Note that we have to scope this reference inside the graph
            // so that this view model gets shut down if the graph is no longer used.
            viewModel = navGraphViewModels<SearchViewModel>(R.id.search_graph) {
                DestinationViewModelFactory(
                    navDestinationVariables,
                    searchContext,
                    7
                )
            }.value
            myBinding.viewModel = viewModel

            try {
                // Fill in the query field with what we start with
                viewModel.queryLiveData.value?.also {
                    myBinding.mSearchView.setQuery(it, false)
                }

                whenViewReady(this@SearchFragment) {
                    // Start the view model only once
                    if (!viewModel.blocked) {
                        viewModel.blocked = true
                        viewModel.mutableItems.value =
                            viewModel.navigationBarBuilder.buildConfig()
                        if (viewModel.queryLiveData.value.isNullOrBlank()) {
                            // LiveData hands its last value to new observers, and the observer is
                            // registered below, so an old event is cleared when there is no query.
                            viewModel.getEvents.value = null
                        }
                        viewModel.parent.sessionStore.hideBlockingLoader()
                        // Loading runs in the view model's scope on the IO dispatcher, so it is
                        // not cancelled when this view is destroyed.
                        viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                            viewModel.performSearch(viewModel.currentQuery, null)
                        }
                    }

                    // Keeps the active page observed, so the pages load filtered results while it is the results page
                    viewModel.activePage.observe(viewLifecycleOwner) { }

                    // Listen for events
                    viewModel.getEvents.observe(
                        viewLifecycleOwner,
                        ObserverDispatcher2(7, myBinding, searchContext)
                    )

                    // This page adapter will be used by the ViewPager2.
                    pageAdapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                        override fun getItemCount(): Int = viewModel.engines.size

                        // An index past the end of engines gives a page fragment with null
                        // arguments instead of throwing.
                        override fun createFragment(position: Int): Fragment {
                            return SearchPageFragment().apply {
                                arguments = (try {
                                    this@SearchFragment.viewModel.engines[position]
                                } catch (t: Throwable) {
                                    null
                                })?.let {
                                    Bundle().apply {
                                        putParcelable(
                                            "navDestinationVariables",
                                            NavDestinationVariables(it.toParcelable(), null)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Whenever we change a page, select that page as the one we're on
                    onPageChangedListener = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            val engines = viewModel.engines
                            (try {
                                engines[position]
                            } catch (t: Throwable) {
                                null
                            })?.also { engineContext ->
                                viewModel.selectedEngineLiveData.value = engineContext
                            }
                        }
                    }

                    // Keep only a weak reference to the pager so the listener can be removed later.
                    pagerRef = WeakReference(myBinding.mPager)
                    val pager: ViewPager2 = myBinding.mPager

                    // Set our adapter to be the pager adapter
                    pager.offscreenPageLimit = 2
                    pager.adapter = pageAdapter
                    pager.registerOnPageChangeCallback(onPageChangedListener)

                    // Link the tab layout to the active pages so we always happen to select the associated tab.
                    val tabLayout: TabLayout = myBinding.mTabLayout
                    TabLayoutMediator(tabLayout, pager) { tab, position ->
                        tab.text = tabTitle(position)
                    }.attach()
                    // Moves the tab indicator to the pager's current item without waiting for a
                    // page change.
                    tabLayout.setScrollPosition(pager.currentItem, 0f, true)

                    // When we receive a result, we want to update the corresponding page title
                    viewModel.resultCountsLiveData.observe(viewLifecycleOwner) {
                        // Every tab title is rebuilt so each engine shows its current count.
                        viewModel.engines.indices.forEach { selectedIndex ->
                                val title: String = tabTitle(selectedIndex)
                                tabLayout.getTabAt(selectedIndex)?.text = title
                            }
                    }
                }
            } catch (e: Throwable) {
                Log.e("MagazineFragment", "Error", e)
            }
        }
        // The root is returned at once; the view model, adapter and tabs are attached later by the
        // coroutine, so the view can show before they exist.
        return myBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // pagerRef stays null until setup reaches the pager, and onPageChangedListener is always
        // assigned before it, so the listener is initialized whenever pagerRef is set.
        pagerRef?.also { pagerRef ->
            pagerRef.get()?.unregisterOnPageChangeCallback(onPageChangedListener)
            pagerRef.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        // So when we come in, we can start typing immediately
        view?.findViewById<SearchView>(R.id.searchBar)?.requestFocus()
    }

    override fun onPause() {
        super.onPause()

        // onPause can run before the launched coroutine assigns viewModel, and reading an unset
        // lateinit property would throw.
        if (::viewModel.isInitialized) {
            val coreLiveData = viewModel.parent.remoteConfig
            coreLiveData.actions.value = PauseEvent()
            if (isRemoving) {
                // Reset only when the fragment is being removed, so re-adding it starts the view
                // model again, while an ordinary pause keeps it blocked and results are not loaded
                // twice.
                viewModel.blocked = false
            }
        }
    }

    /**
     * An index outside engines gives "". A subtitle "Web" with count 12 gives "Web (12)"; with no
     * count yet it gives "Web".
     */
    fun tabTitle(index: Int): String {
        val engines = viewModel.engines
        val engine = try {
            engines[index]
        } catch (t: Throwable) {
            null
        } ?: return ""
        val countText = viewModel.resultCountsLiveData.value?.get(engine.engine.key)?.let { countVal ->
            "($countVal)"
        }
        return listOfNotNull(engine.getSubtitle(), countText).joinToString(" ")
    }
}
