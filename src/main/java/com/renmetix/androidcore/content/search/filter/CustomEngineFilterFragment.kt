package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.databinding.ToolbarTableBinding
import injection.getAppComponent
import app.search4.SearchViewModel
import json.mapType
import json.moshi
import json.selectValue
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
            val navigator = context?.applicationContext?.getAppComponent()?.contentNavigator()
            val content = checkNotNull(navigator?.awaitCurrentContent())

            // The params string is parsed as a JSON map before the isAdded check. When params is
            // null, no parsing happens and the query is left untouched.
            val vmParams = vars.params?.let { moshi.adapter<Map<*, *>>(mapType).fromJson(it) }

            // Awaiting the content may outlast the fragment, so the shared view model is only
            // touched while the fragment is still added.
            if(isAdded) {
                viewModel = navGraphViewModels<SearchViewModel>(R.id.search_graph) { DestinationViewModelFactory(vars, content) }.value

                // A filterKey value replaces the shared query. Without one, the query keeps
                // whatever earlier destinations set.
                vmParams?.selectValue<String>("filterKey")?.let { viewModel.query = it }

                binding.viewModel = viewModel
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }
}
