/*
 * Shows a date filter dialog bound to the SearchViewModel shared across search_graph. The model is
 * obtained in a coroutine after the destination arguments are read and the navigation content has
 * arrived. On each resume, once the model exists, the time filter rows in historyLoader's section
 * are rebuilt from the TimeFilter values and the current selectedTime. The ANY option sits in a
 * section of its own, followed by a section for every other filter.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.databinding.AppBarTableBinding
import app.util.AnalyticsUtils
import app.search4.SearchViewModel
import app.search2.TimeFilter
import app.settings.PreferenceOption
import app.profile.items.CheckBoxRow
import app.table.TableSection
import app.util.updateValue
import app.article.detail.DestinationViewModelFactory
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.launch

class DateFilterFragment : DialogFragment() {

    private lateinit var viewModel : SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = AppBarTableBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val vars = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val navigator = context?.applicationContext?.let { AnalyticsUtils.instance(it).navigation }
            val content = checkNotNull(navigator?.awaitCurrentContent()?.rootContext)

            if(isAdded) {
                viewModel = navGraphViewModels<SearchViewModel>(R.id.search_graph) { DestinationViewModelFactory(vars, content, 7) }.value

                binding.setViewModel(viewModel)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // viewModel is assigned only when the coroutine from onCreateView finishes, so a resume
        // that comes before that changes nothing here. The rows are not rebuilt when the model
        // arrives later.
        if(::viewModel.isInitialized) {
            val section = viewModel.historyLoader.value
            val any = TimeFilter.ANY

            // Clear the previous selection before rebuilding the rows
            section.allItems?.forEach { (it as CheckBoxRow).checked.set(false) }

            val tableSections = ArrayList<TableSection>()

            val anyOption = PreferenceOption("any", any.resolve(section.contentDescriptions), "any")
            // ANY is checked both when it is selected and when selectedTime holds null, so a
            // search with no time chosen shows it ticked.
            val anySelected = section.selectedTime.value == any || section.selectedTime.value == null
            tableSections.add(TableSection(listOf(CheckBoxRow(null, anyOption, anySelected, section, null)), null, null, null, section, false, null))

            // Each TimeFilter other than ANY gets one row, in the order values() returns them. Its
            // queryValue serves as both the option key and the value.
            val filterRows = TimeFilter.values().filter { it != any }.map { filter ->
                val option = PreferenceOption(filter.queryValue, filter.resolve(section.contentDescriptions), filter.queryValue)
                // Rows are matched by queryValue. A null selectedTime gives null here, so none of
                // these rows is checked and only ANY is.
                val selected = section.selectedTime.value?.queryValue == filter.queryValue
                CheckBoxRow(null, option, selected, section, null)
            }
            tableSections.add(TableSection(filterRows, null, null, null, section, false, null))

            // Both sections are built in full before they are handed to mutableSections in a
            // single call.
            section.mutableSections.updateValue(tableSections)
        }
    }
}
