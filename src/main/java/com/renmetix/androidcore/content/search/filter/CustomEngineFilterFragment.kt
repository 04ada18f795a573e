/*
 * Shows a search filter dialog bound to the SearchViewModel shared across search_graph, and can
 * also set that model's filter key. A coroutine reads the destination arguments, waits for the
 * current navigation content and parses the optional JSON params. If the fragment is still added,
 * it then gets the model and copies any filterKey into it before binding the layout.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.databinding.ToolbarTableBinding
import app.util.AnalyticsUtils
import app.search4.SearchViewModel
import app.json.mapType
import app.json.moshi
import app.json.selectValue
import app.article.detail.DestinationViewModelFactory
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch

class CustomEngineFilterFragment : DialogFragment() {

    private lateinit var viewModel : SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ToolbarTableBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val vars = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val navigator = context?.applicationContext?.let { AnalyticsUtils.instance(it).navigation }
            val content = checkNotNull(navigator?.awaitCurrentContent()?.rootContext)

            // params is a JSON string that Moshi parses into a map. A null params leaves vmParams
            // null, so no filter key is applied further down.
            val vmParams = vars.params?.let { moshi.adapter<Map<*, *>>(mapType).fromJson(it) }

            if(isAdded) {
                // Because the model is scoped to search_graph, a filterKey written below is
                // visible to every destination in that graph that gets the same model.
                viewModel = navGraphViewModels<SearchViewModel>(R.id.search_graph) { DestinationViewModelFactory(vars, content, 7) }.value

                // A filterKey value replaces the shared filter key. Without one, the key keeps
                // whatever earlier destinations set.
                vmParams?.let { selectValue("filterKey", it, true).valueAs(String::class.java, true) }?.let { viewModel.filterKey = it }

                binding.setViewModel(viewModel)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }
}
