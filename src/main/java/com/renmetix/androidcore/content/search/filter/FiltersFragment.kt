/*
 * Shows the search filters dialog bound to the SearchViewModel held by the search navigation
 * graph. The layout is inflated and returned at once. A coroutine on the fragment's lifecycle
 * scope then reads the navigation arguments and waits for the current content's root context. Only
 * after that does it fetch or create the view model and attach it to the binding. Until the
 * coroutine finishes, the binding has no view model and viewModel is uninitialized.
 */
package com.renmetix.androidcore.content.search.filter

import app.util.AnalyticsUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.AppBarBinding3 as FragmentSearchFiltersBinding
import app.article.detail.DestinationViewModelFactory
import kotlinx.coroutines.launch
import app.search4.SearchViewModel

class FiltersFragment : DialogFragment() {
    lateinit var viewModel: SearchViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = 
                    DataBindingUtil.inflate<FragmentSearchFiltersBinding>(inflater, R.layout
                        .fragment_search_filters, container, false).apply {
            // Ties the binding's LiveData observation to the view's lifecycle, so updates stop
            // once the view is destroyed.
            lifecycleOwner = this@FiltersFragment.viewLifecycleOwner
        }
        lifecycleScope.launch {

            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>(
        "navDestinationVariables") ?: throw IllegalStateException("Required value was null.")
            // awaitCurrentContent suspends until content is available; a missing context or a null
            // result throws, ending the coroutine with that exception.
            val viewContext = context?.applicationContext?.let {
                    AnalyticsUtils.getComponent(it).navigation.awaitCurrentContent()?.rootContext}
                ?: throw IllegalStateException("Required value was null.")
            if (isAdded) { // Check if the Fragment is attached to Activities Context
                // The view model is shared through the search navigation graph's back stack entry
                val lazySearch = viewModels<SearchViewModel>(ownerProducer = {
                    this@FiltersFragment.findNavController().getBackStackEntry(R.id.search_graph)},
                    factoryProducer = { DestinationViewModelFactory(navDestinationVariables,
                        viewContext, 7) })
                // Reading value creates the view model on first access, keyed to the graph's back
                // stack entry, so other fragments in that graph receive the same instance.
                viewModel = lazySearch.value
                binding.setViewModel(viewModel)

            }
        }
        return binding.root
    }




}
