/*
 * Shows a grid of profiles with a letter fast-scroller, building its view model asynchronously
 * once the navigation arguments and the root content are available. onCreateView returns the
 * inflated layout at once, while a coroutine on the fragment's lifecycle scope creates the view
 * model and wires the fast scroller to the grid. Once the fragment is started, the coroutine also
 * registers a scroll listener and LiveData observers. sectionLetters is the shared state: the
 * itemIndicators observer replaces it, and both the indicator lambda and the scroll listener read
 * it by adapter position. On tablets, a selected profile is opened in a child detail
 * NavHostFragment held through a weak reference.
 */
package com.renmetix.androidcore.content.obvavex

import app.util.AnalyticsUtils
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bookmarks.ObvaVexViewModelFactory
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import context.ProfileContext
import app.databinding.SectionHeaderBinding as FragmentPeopleFinderBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import lifecycle.launchWhenStarted
import app.obvavex.ObvaVexViewModel

class ObvaVexFragment : Fragment() {

    /**
     * Assigned only inside the coroutine in onCreateView, so it stays uninitialized until then;
     * onDestroyView and onStop therefore check isInitialized before using it.
     */
    lateinit var viewModel: ObvaVexViewModel
    /**
     * Holds the last non-null query seen; a change from one non-null value to another scrolls the
     * grid to the top, while the first value seen is only recorded.
     */
    var searchQuery: String? = null
    /**
     * Section labels indexed by adapter position. While the list is empty, the indicator lambda
     * returns null and the scroll listener does nothing.
     */
    var sectionLetters: List<String?> = emptyList()
    /**
     * Held weakly and cleared in onDestroyView, so pause and stop can clear focus without keeping
     * the old view alive.
     */
    var searchViewRef: WeakReference<SearchView>? = null
    var detailNavHostRef: WeakReference<NavHostFragment>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPeopleFinderBinding.inflate(
            inflater,
            container,
            false
        )
        // Makes data-bound LiveData in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {

            // Throws IllegalStateException if the fragment was created without this argument; this
            // runs before the try block, so the logging catch below does not handle it.
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            val rootContext = checkNotNull(
                context?.applicationContext?.let {
                    AnalyticsUtils.getContextNode(it).navigation.awaitCurrentContent()
                }
            )
            // Stops if the fragment is no longer attached after the preceding calls, so no view
            // model is created for a detached fragment.
            if (!isAdded) return@launch

            // Scoped to this fragment, so the factory's arguments matter only the first time;
            // later requests for the same fragment return the existing instance.
            viewModel = ViewModelProvider(
                this@ObvaVexFragment,
                ObvaVexViewModelFactory(
                    navDestinationVariables, rootContext
                )
            )[ObvaVexViewModel::class.java]

            binding.setViewModel(viewModel)

            try {
                searchViewRef = WeakReference(binding.masterView.searchView)
                val fastScrollerView = binding.masterView.fastscroller
                val profilesGrid = binding.masterView.profilesGrid

                // The lambda maps an adapter position to the uppercased first character of its
                // label; positions past sectionLetters, null labels and empty labels yield no
                // indicator.
                fastScrollerView.setupWithRecyclerView(
                    profilesGrid,
                    { itemPosition ->
                        if (itemPosition < sectionLetters.size) {
                            sectionLetters[itemPosition]?.firstOrNull()?.let { firstChar ->
                                FastScrollItemIndicator.Text(
                                    firstChar.uppercaseChar().toString()
                                )
                            }
                        } else {
                            null
                        }
                    }
                )
                // Turns off the library's own scrolling so that the selection callback below does
                // all the positioning.
                fastScrollerView.useDefaultScroller = false
                fastScrollerView.itemIndicatorSelectedCallbacks.add(object : FastScrollerView.ItemIndicatorSelectedCallback {
                    override fun onItemIndicatorSelected(
                        indicator: FastScrollItemIndicator,
                        indicatorCenterY: Int,
                        itemPosition: Int
                    ) {
                        val layoutManager = profilesGrid.layoutManager as GridLayoutManager
                        val firstVisibleView = layoutManager.findFirstCompletelyVisibleItemPosition()
                        // Shift the target so the selected item ends up in view below the current page
                        val inclusionOffset = if (firstVisibleView <= itemPosition) {
                            val lastVisibleView = layoutManager.findLastCompletelyVisibleItemPosition()
                            lastVisibleView - firstVisibleView
                        } else {
                            0
                        }
                        profilesGrid.cancelPendingScroll()
                        // For example, with items 10 to 21 fully visible and item 40 selected, the
                        // offset is 11 and the target is 51; selecting item 5 gives offset 0 and
                        // target 5.
                        val targetPosition = itemPosition + inclusionOffset
                        profilesGrid.scrollToIndex(targetPosition)
                        // A second scroll to the same target runs 200 ms later through
                        // scrollToPositionWithHeader, and is skipped if the grid has no layout
                        // manager by then.
                        profilesGrid.postDelayed({
                            (profilesGrid.layoutManager as GridLayoutManager?)?.let { layoutManager ->
                                profilesGrid.scrollToPositionWithHeader(targetPosition)
                            }
                        }, 200)
                    }
                })
                binding.masterView.thumb.setupWithFastScroller(binding.masterView.fastscroller)

                // Everything in this block waits until the fragment is started, so becameVisible
                // and the observer registrations happen only then.
                launchWhenStarted {
                    viewModel.becameVisible()

                    binding.masterView.profilesGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            val layoutManager = recyclerView.layoutManager as GridLayoutManager
                            val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                            // findFirstVisibleItemPosition returns -1 when nothing is laid out,
                            // and sectionLetters can be shorter than the adapter, so both bounds
                            // are checked.
                            if (firstVisibleItemPos >= 0 &&
                                firstVisibleItemPos < sectionLetters.size
                            ) {
                                sectionLetters[firstVisibleItemPos]?.let { sectionLetter ->
                                    val firstVisibleItemString =
                                        sectionLetter.firstOrNull()?.uppercaseChar()?.toString()

                                    // Acts only when the first visible letter differs from the
                                    // current title, so scrolling within one section skips the
                                    // view lookups below.
                                    if (firstVisibleItemString != viewModel.screenTitle.value) {
                                        a1_2.i(viewModel.screenTitle, firstVisibleItemString)

                                        // Hiding the default section-letter indicator
                                        layoutManager.findViewByPosition(firstVisibleItemPos)?.run {
                                            // A row without the label view makes findViewById
                                            // return null and the property access throw; the error
                                            // is ignored so that scrolling carries on.
                                            try {
                                                if (findViewById<TextView>(R.id.sectionLetterLabelView).visibility == View.VISIBLE) {
                                                    findViewById<TextView>(R.id.sectionLetterLabelView).visibility = View.GONE

                                                    // pendingPosition remembers the item whose label was
                                                    // last hidden here. Its label is shown again if that
                                                    // item is still laid out, and then the new first
                                                    // item takes its place.
                                                    val pendingPos = viewModel.pendingPosition
                                                    if (pendingPos != null) {
                                                        layoutManager.findViewByPosition(pendingPos)?.run {
                                                            try {
                                                                if (findViewById<TextView>(R.id.sectionLetterLabelView).visibility == View.GONE) {
                                                                    findViewById<TextView>(R.id.sectionLetterLabelView).visibility = View.VISIBLE
                                                                }
                                                            } catch (e: Throwable) {
                                                                // Doesn't matter, swallow error
                                                            }
                                                        }
                                                    }
                                                    // Assume visibility of first letter is becoming GONE
                                                    viewModel.pendingPosition = firstVisibleItemPos
                                                }
                                            } catch (e: Throwable) {
                                                // Doesn't matter, swallow error
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })

                    viewModel.itemIndicators.observe(viewLifecycleOwner, object : Observer<List<String?>> {
                        override fun onChanged(itemIndicators: List<String?>) {
                            // Replacing the field is enough, because the indicator lambda and the
                            // scroll listener read it on every call.
                            sectionLetters = itemIndicators
                        }
                    })

                    viewModel.searchQuery.observe(viewLifecycleOwner, object : Observer<String?> {
                        override fun onChanged(query: String?) {
                            // Null queries are ignored and leave the stored query unchanged.
                            if (query != null) {
                                searchQuery?.let { oldValue ->
                                    if (oldValue != query) {
                                        binding.masterView.profilesGrid.scrollToIndex(0)
                                    }
                                }
                                searchQuery = query
                            }
                        }
                    })

                    // The cast throws if the layout has no detail host; that error is caught and
                    // logged by the outer catch.
                    if (viewModel.isTablet) {
                        val detailNavHost = childFragmentManager.findFragmentById(
                            R.id.detail_nav_host_fragment
                        ) as NavHostFragment
                        detailNavHostRef = WeakReference(detailNavHost)
                        viewModel.selectedProfile.observe(viewLifecycleOwner, object : Observer<ProfileContext?> {
                            override fun onChanged(profileContext: ProfileContext?) {
                                if (profileContext != null) {
                                    // Each non-null selection navigates the detail host to the
                                    // profile destination, passing the profile parcelable and
                                    // these extras under the same argument key this fragment
                                    // reads.
                                    val extras = mapOf(Pair("inMasterDetailView", true))
                                    val bundle = Bundle()
                                    bundle.putParcelable(
                                        "navDestinationVariables",
                                        NavDestinationVariables(
                                            profileContext.toParcelable(),
                                            a1_2.c0(extras)
                                        )
                                    )
                                    // Does nothing if the host has already been cleared by
                                    // onDestroyView.
                                    detailNavHostRef?.get()
                                        ?.navController
                                        ?.navigate(R.id.to_profileDetail, bundle, null, null)
                                }
                            }
                        })
                    }
                }
            } catch (e: Throwable) {
                // Errors raised while wiring the view are logged rather than rethrown, leaving the
                // returned layout in place.
                Log.e("ObvaVexFragment", "Error onCreateView", e)
            }
        }

        // Returned before the coroutine finishes, so the binding has no view model until the
        // coroutine sets it.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the weak references keeps onPause and onStop from touching views of a destroyed
        // hierarchy.
        searchViewRef?.clear()
        detailNavHostRef?.clear()
        if (::viewModel.isInitialized) {
            viewModel.onFragmentDestroy()
        }
    }

    override fun onPause() {
        super.onPause()

        // Drops search focus whenever the fragment pauses.
        searchViewRef?.get()?.clearFocus()
    }

    override fun onStop() {
        super.onStop()

        if (::viewModel.isInitialized) {
            // Called on every stop once the view model exists, even when the view setup above
            // failed.
            viewModel.observeCoreData()
        }
        searchViewRef?.get()?.clearFocus()
    }
}
