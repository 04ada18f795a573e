/*
 * Builds the bookmarks screen. onCreateView inflates the data-bound layout and returns its root at
 * once, while a coroutine on the fragment's lifecycleScope waits for the current content, then
 * creates SearchPresenter through BookmarksViewModelFactory and binds it. Once the fragment is
 * started, it pushes the navigation-bar config into mutableItems, refreshes the session store, and
 * observes queryLive and deletedEvent with the view lifecycle owner. viewModel is assigned only if
 * the fragment is still added after that wait, so onDestroyView must check that it was initialized
 * before using it.
 */
package com.renmetix.androidcore.content.bookmarks

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import bookmarks.SearchPresenter
import bookmarks.BookmarksViewModelFactory
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.SearchBinding
import app.util.AnalyticsUtils
import app.navbar.buildConfig
import app.ui.SingleLiveEvent
import app.strings.TextKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * View used with app content
 */

class BookmarksFragment : Fragment() {
    /**
     * Last non-null query value seen. It is compared with each new emission so the list scrolls
     * back only when the value really changes.
     */
    var title : String? = null
    /**
     * Assigned inside the coroutine in onCreateView after content has been awaited, so anything
     * that runs earlier must not read it.
     */
    lateinit var viewModel :  SearchPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<SearchBinding>(inflater,
            R.layout.fragment_bookmarks, container, false)
        // Makes the layout's LiveData bindings follow the view's lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException inside the coroutine if the fragment was
            // created without the navDestinationVariables parcelable.
            val navMetadata = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            // Wait for the root context of the current content
            val context =
                this@BookmarksFragment.context?.applicationContext?.let { AnalyticsUtils.appComponent(it).navigation }
                    ?.awaitCurrentContent() ?: error("Could not get root context")

            // The await above may suspend until after the fragment is detached. This check stops
            // ViewModelProvider and the binding from being used on a fragment that is no longer
            // added.
            if (isAdded) {
                viewModel =
                    ViewModelProvider(
                        this@BookmarksFragment,
                        BookmarksViewModelFactory(navMetadata, context, 0)
                    )
                        .get(SearchPresenter::class.java)

                binding.setSearchModel(viewModel)

                // whenStarted suspends the block until the lifecycle reaches STARTED, so the
                // config, the refresh and the observer registration all happen on a started
                // fragment.
                whenStarted {
                    try {
                        viewModel.let { viewModel ->
                            // config event
                            // just feed this with initial configuration
                            a1_2.i(
                                viewModel.mutableItems,
                                viewModel.list.buildConfig(
                                    viewModel.context.translator.translate(TextKey.BOOKMARKS_TITLE)
                                )
                            )

                            viewModel.context.sessionStore.sessionStore.refresh()

                            // respond to title changes
                            viewModel.queryLive.observe(viewLifecycleOwner,
                                Observer<String?> { s ->
                                    // First event will be initial title
                                    if (s != null) {
                                        // Example: a first emission of "A" with title null only
                                        // stores "A". A later "B" differs, so the list scrolls to
                                        // position 0. A repeated "A" after "A" does nothing.
                                        title?.let {
                                            if (it != s) {
                                                // Scroll back to the first item
                                                binding.rowsView.scrollToPosition(0)
                                            }
                                        }
                                        title = s
                                    }
                                })

                            // respond to bookmark deletions
                            viewModel.deletedEvent.observe(viewLifecycleOwner, Observer<Any?> {
                                // Show snackbar with undo option
                                val snackbar = Snackbar.make(
                                    binding.root, context.translator.translate(TextKey.BOOKMARK_DELETED), Snackbar.LENGTH_LONG)

                                // Set action text to white
                                val contentLayout = ((snackbar.view as ViewGroup)
                                    .getChildAt(0) as SnackbarContentLayout)
                                // Casts the Snackbar view's first child to SnackbarContentLayout
                                // to recolor its action text, so this depends on that internal
                                // layout structure.
                                contentLayout.actionView.setTextColor(Color.WHITE)
                                snackbar.setAction(context.translator.translate(TextKey.UNDO)
                                ) {
                                    // viewModel and its bookmark are read at click time, not when
                                    // the snackbar is built. If bookmark is null, the click does
                                    // nothing.
                                    this@BookmarksFragment.viewModel.let {
                                        // Undo delete bookmark
                                        it.bookmark?.let { bookmark ->
                                            GlobalScope.launch(Dispatchers.IO) {
                                                // Runs on the IO dispatcher in GlobalScope, so the
                                                // undo is not tied to the fragment's or the view's
                                                // lifecycle.
                                                it.undoDeleteBookmark(bookmark)
                                            }
                                        }
                                    }
                                }
                                snackbar.show()
                            })
                        }
                    } catch (t: Throwable) {
                        // Any throwable from setup is logged and swallowed. Observers registered
                        // before the failing step stay active, and later ones are never added.
                        Log.e("ObvaVexFragment", "Error onCreateView", t)
                    }
                }
            }
        }

        return binding.root
    }


    // Reset the blocked flag to its fresh state (not blocked) when the view is destroyed
    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the case where the view is destroyed before the coroutine assigned viewModel, for
        // example while content was still being awaited.
        if (this::viewModel.isInitialized) {
            val coreLiveData = viewModel.getBlockedFlag()
            a1_2.i(coreLiveData, false)
        }
    }
}
