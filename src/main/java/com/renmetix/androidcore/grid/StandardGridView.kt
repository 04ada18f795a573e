/*
 * Non-paged grid showing a plain List of CellItem through a diffing binding adapter made from
 * AdapterBindingLambda. Assigning cells submits the list to the adapter; reading it returns the
 * adapter's current list.
 */
package com.renmetix.androidcore.grid

import app.ui.DiffBindingAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.SimpleItemAnimator
import adapters.bindingAdapter
import app.grid2.AdapterBindingLambda
import app.grid2.StyledRecyclerView as BaseGridView
import app.grid2.CellItem

class StandardGridView(
    context: Context,
    attrs: AttributeSet?,
) : BaseGridView(context, attrs, 0) {

    private val cellAdapter: DiffBindingAdapter<CellItem, ViewDataBinding> = bindingAdapter(
        AdapterBindingLambda(this)
    )

    var cells: List<CellItem>?
        get() = cellAdapter.currentList
        set(value) {
            cellAdapter.submitList(value)
        }

    init {
        adapter = cellAdapter
        itemAnimator.let { animator ->
            if (animator is SimpleItemAnimator) {
                // Off so diff updates rebind cells in place instead of cross-fading.
                animator.supportsChangeAnimations = false
            }
        }
    }
}
