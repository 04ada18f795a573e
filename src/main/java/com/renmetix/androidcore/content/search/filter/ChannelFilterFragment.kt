/*
 * Shows a search filter dialog whose layout is bound to a SearchViewModel shared across the
 * search_graph navigation graph. The view is returned at once, and the model is attached later by
 * a coroutine that first reads the destination arguments and waits for the current navigation
 * content.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.databinding.TableToolbarBinding
import app.util.AnalyticsUtils
import app.search4.SearchViewModel
import app.article.detail.DestinationViewModelFactory
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch

class ChannelFilterFragment : DialogFragment() {

    private lateinit var viewModel : SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = TableToolbarBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // This runs in the fragment's lifecycle scope, so the wait below is cancelled if the
        // fragment is destroyed. checkNotNull throws when the argument or the root context is
        // missing.
        lifecycleScope.launch {
            val vars = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val navigator = context?.applicationContext?.let { AnalyticsUtils.instance(it).navigation }
            val content = checkNotNull(navigator?.awaitCurrentContent()?.rootContext)

            // The fragment may have been detached during the wait, and isAdded keeps the
            // graph-scoped model from being requested in that case.
            if(isAdded) {
                viewModel = navGraphViewModels<SearchViewModel>(R.id.search_graph) { DestinationViewModelFactory(vars, content, 7) }.value

                binding.setViewModel(viewModel)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }
}
