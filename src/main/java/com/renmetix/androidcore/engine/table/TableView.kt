/*
 * A vertical RecyclerView of table sections, bound through a diffing binding adapter built from
 * the shared SectionAdapterConfigurator instance. The sections property has no storage of its own:
 * setting it submits the list to the adapter, and reading it returns the adapter's current list.
 */
package com.renmetix.androidcore.engine.table

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.table.SectionAdapterConfigurator
import app.table.TableSection
import app.databinding.TableSectionBinding2
import app.ui.DiffBindingAdapter
import adapters.bindingAdapter

class TableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?

) : RecyclerView(context, attrs, TableSectionView.DEFAULT_STYLE) {

    /**
     * Built from a shared configurator instance, unlike TableSectionView, which passes itself to
     * its configurator.
     */
    private val sectionAdapter: DiffBindingAdapter<TableSection, TableSectionBinding2> =
        bindingAdapter(SectionAdapterConfigurator.instance)

    init {
        layoutManager = LinearLayoutManager(
            context,
            VERTICAL,
            false
        )
        adapter = sectionAdapter
    }

    var sections: List<TableSection>
        get() = sectionAdapter.currentList
        set(value) {
            sectionAdapter.submitList(value)
        }
}
