/*
 * Builds the birthday list screen. onCreateView inflates the binding and returns its root at once.
 * A coroutine on the fragment's lifecycle scope then reads the navigation arguments, waits for the
 * root context and only afterwards creates and binds the view model. Once the fragment is started,
 * it reports visibility, copies the indicators and search query into fields and the search view,
 * and on tablets sends selected profiles to the detail nav host. onDestroyView clears the weak
 * references, and the isInitialized checks cover teardown or pausing before the coroutine has set
 * the view model.
 */
package com.renmetix.androidcore.content.obvavex.birthdays

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import databinding.FragmentBirthdaysBinding
import app.agenda.ViewModelFactory
import app.util.AnalyticsUtils
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import app.birthdays.BirthdaysViewModel

/**
 * Lists upcoming birthdays. The view model is created once the root context has been loaded.
 */
class BirthdaysFragment : Fragment() {

    private lateinit var viewModel: BirthdaysViewModel

    @JvmField var searchText: String? = null
    private var people: List<String>? = null

    private var searchViewRef: WeakReference<SearchView>? = null
    private var navHostRef: WeakReference<NavHostFragment>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBirthdaysBinding.inflate(inflater, container, false)

        binding.setLifecycleOwner(viewLifecycleOwner)

        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException inside the coroutine when the
            // "navDestinationVariables" argument is missing.
            val destinationVariables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            val rootContext = checkNotNull(
                context?.applicationContext?.let { AnalyticsUtils.instance(it).navigation.awaitCurrentContent()?.rootContext }
            )

            // The await can suspend past detachment, so the coroutine stops here and no view model
            // is created for a fragment that is no longer added.
            if (!isAdded) {
                return@launch
            }

            // Scoped to this fragment, the provider gives back an existing instance while the
            // fragment's store survives, so the factory runs only when none exists yet.
            viewModel = ViewModelProvider(
                this@BirthdaysFragment, ViewModelFactory(destinationVariables, rootContext, 4)
            )[BirthdaysViewModel::class.java]

            binding.setViewModel(viewModel)

            // whenStarted suspends until the fragment is at least STARTED, so the observers below
            // are registered only on a started fragment.
            this@BirthdaysFragment.whenStarted {

                try {
                    viewModel.becameVisible()

                    viewModel.itemIndicators.observe(viewLifecycleOwner) { indicators ->
                        people = indicators
                    }

                    searchViewRef = WeakReference(binding.masterBinding.searchView)
                    viewModel.searchQuery.observe(viewLifecycleOwner) { query ->
                        searchText = query
                        // Passing false sets the text without submitting it as a search.
                        binding.masterBinding.searchView.setQuery(query, false)
                    }

                    // Two-pane layout: profiles are shown in the detail navigation host.
                    if (viewModel.isTablet) {
                        // The cast throws if no fragment with this id is in the child manager;
                        // that failure is caught and logged below.
                        val navHostFragment = childFragmentManager.findFragmentById(
                            R.id.detail_nav_host_fragment
                        ) as NavHostFragment

                        navHostRef = WeakReference(navHostFragment)

                        viewModel.selectedProfile.observe(viewLifecycleOwner) { directions ->
                            // The chosen profile opens in the detail pane, marked as shown there.
                            if (directions != null) {
                                val variables = NavDestinationVariables(directions.toParcelable(), a1_2.c0(mapOf("inMasterDetailView" to true)))
                                navHostRef?.get()?.navController?.navigate(R.id.to_profileDetail, Bundle().apply { putParcelable("navDestinationVariables", variables) })
                            }
                        }
                    }
                } catch (e1: Throwable) {
                    // Any failure in the started block is only logged, so the screen stays up with
                    // whatever was bound before the error.
                    Log.e("BirthdaysFragment", "Error onCreateView", e1)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        searchViewRef?.clear()
        navHostRef?.clear()

        if (::viewModel.isInitialized) {
            viewModel.onFragmentDestroy()
        }
    }

    override fun onPause() {
        super.onPause()

        // The fragment can pause before the coroutine has assigned the view model, so the call is
        // skipped in that case.
        if (::viewModel.isInitialized) {
            viewModel.observeCoreData()
        }

        // Reading through the weak reference skips the call when the search view is already gone.
        searchViewRef?.get()?.clearFocus()
    }

}
