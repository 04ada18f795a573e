/*
 * A RecyclerView that lays table items out as a vertical list and feeds them through a diffing
 * binding adapter whose configurator is given this view. The adapter, not the view, holds the
 * items: setting items submits the list to it, and reading items returns its current list. A
 * transparent divider decoration adds spacing between rows.
 */
package com.renmetix.androidcore.engine.table

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.table.TableAdapterConfigurator
import app.table.TableItem
import app.ui.DiffBindingAdapter
import app.util.AppUtils
import app.util3.CommonUtils
import adapters.bindingAdapter

/**
 * Vertical list of table items.
 *
 * @property items              list of table items
 *
 */
class TableSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?

) : RecyclerView(context, attrs, DEFAULT_STYLE) {

    /**
     * Initialized before the init block runs so it can be attached there; it is public, so callers
     * can reach the adapter directly.
     */
    val itemAdapter: DiffBindingAdapter<TableItem, ViewDataBinding> =
        bindingAdapter(TableAdapterConfigurator(this))

    init {
        layoutManager = LinearLayoutManager(
            context,
            VERTICAL,
            false
        )
        adapter = itemAdapter

        // transparent bitmap used as spacing between items
        DividerItemDecoration(context, VERTICAL).apply {
            // Color 0 is fully transparent, so the divider draws nothing visible and contributes
            // only its size as space between rows.
            val bitmap = AppUtils.drawableToBitmap(
                ColorDrawable(0),
                1,
                CommonUtils.dpToPxInt(
                    this@TableSectionView,
                    2
                )
            )
            setDrawable(BitmapDrawable(resources, bitmap))
        }.also { decor -> addItemDecoration(decor) }
    }

    /**
     * Holds no backing field; both accessors go straight to itemAdapter.
     */
    var items: List<TableItem>
        get() = itemAdapter.currentList
        set(value) {
            itemAdapter.submitList(value)
        }

    companion object {
        /**
         * 0 means no default style attribute; TableView passes the same value.
         */
        const val DEFAULT_STYLE = 0
    }
}
