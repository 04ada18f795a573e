/*
 * Shows a settings table described by a BasicTableParcelable argument. onCreateView returns the
 * inflated binding right away. A lifecycle coroutine then reads the arguments, waits for the
 * current navigation content, builds a BasicTableViewModel through its factory and binds it. Once
 * the fragment is started, it refreshes the session store, sets the navigation bar title from the
 * table and follows the table's scroll position. onStop runs the table's dismissal hook only when
 * the fragment is being removed and the view model exists.
 */
package com.renmetix.androidcore.content.settings

import app.util.AnalyticsUtils
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.FragmentBasicTableBinding
import app.quiz.BasicTableViewModelFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.navbar.copy
import app.navbar.NavigationBarBuilder
import app.navbar.buildConfig
import app.settings.onDismissed
import app.settings.BasicTableViewModel

class BasicTableFragment : Fragment() {
    lateinit var viewModel: BasicTableViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentBasicTableBinding>(
                inflater,
                R.layout
                    .fragment_basic_table, container, false
            ).apply {
                lifecycleOwner = this@BasicTableFragment.viewLifecycleOwner
            }
        // Held so the nested coroutine blocks can reach this fragment's viewLifecycleOwner.
        val parentFragm = this
        lifecycleScope.launch {

            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>(
                "navDestinationVariables") ?: throw IllegalStateException("Required value was null.")
            // The awaited content itself goes to the factory; a missing context or null content
            // throws.
            val viewContext = context?.applicationContext?.let {
                AnalyticsUtils.getComponent(it).navigation.awaitCurrentContent()
            } ?: throw IllegalStateException("Required value was null.")
            // The table description must be stored under this key; a missing one throws before any
            // view model is made.
            val basicTableParcelable = arguments?.getParcelable<BasicTableParcelable>(
                "BASIC_TABLE_PARCELABLE")?: throw
                IllegalStateException("Required value was null.")

            if (isAdded) { // Check if the Fragment is attached to Activities Context
                // A provider scoped to this fragment returns a stored instance if one exists, so
                // the factory only runs when none is held.
                viewModel =
                    ViewModelProvider(
                        this@BasicTableFragment, BasicTableViewModelFactory(
                            navDestinationVariables,
                            viewContext, basicTableParcelable
                        )
                    ).get(
                        BasicTableViewModel::class.java
                    )
                binding.viewModel = viewModel
                // Suspends until the fragment's lifecycle is at least STARTED, so the refresh and
                // observer setup wait for that point.
                whenStarted {
                    try {
                        viewModel.viewContext.sessionStore.sessionStore.refresh()

                        // The built config is copied with the table's localized title as its
                        // default; if lazyTable has no value yet, that title is null.
                        viewModel.navigationBarBuilder.buildConfig().let {
                            val localizedTitle = viewModel.lazyTable.value?.localizedTitle
                            viewModel.mutableItems.value = it.copy(defaultTitle = localizedTitle)
                        }
                        // Each emitted position scrolls the view vertically to that offset,
                        // keeping x at 0; if lazyTable holds no value, no observer is attached.
                        viewModel.lazyTable.value?.scrollPosition?.observe(
                            parentFragm.viewLifecycleOwner, Observer {
                                binding.scrollView.scrollTo(0, it)
                            }
                        )
                    } catch (th: Throwable) {
                        // Any failure in the refresh, title or observer setup is logged here and
                        // not rethrown, so the screen stays up without those parts.
                        Log.e("BasicTableFragment", "Error setting observer", th)
                    }

                }

            }
        }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // isRemoving separates a real removal from an ordinary stop, such as the app going to the
        // background.
        if (isRemoving) {
            // viewModel is assigned inside the coroutine in onCreateView, so it may not exist yet
            // when the fragment stops.
            if (::viewModel.isInitialized) {
                val lazyTable = viewModel.lazyTable
                // GlobalScope lets onDismissed keep running after this fragment's own scopes are
                // cancelled.
                lazyTable.value?.let { table ->
                    GlobalScope.launch { table.onDismissed() }
                }
            }
        }
    }



}
