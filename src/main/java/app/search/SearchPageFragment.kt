/*
 * Inflates the search page binding and returns its root at once, while a coroutine in the
 * fragment's lifecycle scope reads the navigation arguments and waits for the current root context
 * before building the view models. SearchViewModel is scoped to the search navigation graph, so
 * every page in that graph shares one instance. SearchPageViewModel is scoped to this fragment and
 * receives the shared model through its factory. Because that setup is asynchronous, the view can
 * exist without a bound view model, and onDestroyView must check initialization before clearing
 * the page's item sets.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.util.AnalyticsUtils
import app.article.detail.DestinationViewModelFactory
import app.databinding.FragmentSearchPageBinding
import app.quiz.BasicTableViewModelFactory
import app.search4.SearchViewModel
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch
import lifecycle.whenViewReady

class SearchPageFragment : Fragment() {

    /**
     * Assigned only inside the coroutine in onCreateView, so reading either field before it
     * finishes throws.
     */
    lateinit var rootViewModel: SearchViewModel
    lateinit var viewModel: SearchPageViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentSearchPageBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(getViewLifecycleOwner())

        // The binding is returned before this block completes, so the layout is first shown with
        // no view model bound.
        lifecycleScope.launch {

            // nav destination variables
            val navDestinationVariables: NavDestinationVariables = arguments?.getParcelable("navDestinationVariables") ?: error("Required value was null.")

            // Root context
            val rootContext = context?.applicationContext?.let { AnalyticsUtils.instance(it).navigation.awaitCurrentContent() }?.rootContext
            // Throws IllegalStateException when the context is null, for example after detaching,
            // or when the current content has no root context.
            check(rootContext != null) { "Could not get root context" }

            // Awaiting the current content can suspend past a detach, so view models are created
            // only while the fragment is still added.
            if (isAdded()) {

                rootViewModel = navGraphViewModels<SearchViewModel>(R.id.search_graph) {
                    DestinationViewModelFactory(navDestinationVariables, rootContext, 7)
                }.value

                viewModel = ViewModelProvider(
                    this@SearchPageFragment,
                    BasicTableViewModelFactory(navDestinationVariables, rootContext, rootViewModel)
                ).get(SearchPageViewModel::class.java)

                binding.setViewModel(viewModel)

                // Keeps the page filters observed so that changes get applied
                whenViewReady(this@SearchPageFragment) {
                    // A mapped LiveData runs its mapping only while observed, so this empty
                    // observer keeps pageFilters, and the filter application inside it, running
                    // for the view's lifetime.
                    viewModel.pageFilters.observe(viewLifecycleOwner) { }
                }
            }
        }

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Returns when the view is destroyed before the coroutine assigned viewModel.
        if (!this::viewModel.isInitialized) return
        val disposerType = viewModel

        disposerType.visibleItems.clear()
        disposerType.loadedItems.clear()
    }
}
