/*
 * A grid view that shows a PagedList of CellItem through a paged data-binding adapter assembled in
 * init from the grid2 bind and diff lambdas. Setting cells submits the list and, if a layout was
 * marked pending, posts one ViewTask with that list. scrollToTopDelayed scrolls to position 0 and,
 * 200 ms later, clears scrollSuppressed and marks layout pending for the next submit.
 */
package com.renmetix.androidcore.grid

import adapters.BindingAdapterBuilder
import adapters.BuilderDiffCallback
import adapters.PagedBindingAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedList
import androidx.recyclerview.widget.SimpleItemAnimator
import app.grid2.StyledRecyclerView as BaseGridView
import app.grid2.CellItem
import app.grid2.BindItemLambda as CellBinder
import app.grid2.ItemIdLambda.instance as CellBindCallback
import app.grid2.ContentsEqualLambda.instance as CellContentComparator
import app.grid2.ItemsSameLambda.instance as CellItemComparator
import tasks.ViewTask

open class PagedGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : BaseGridView(context, attrs, defStyleAttr) {

    private val binderAdapter: PagedBindingAdapter<CellItem, ViewDataBinding>

    init {
        binderAdapter = BindingAdapterBuilder<CellItem, ViewDataBinding>().run {
            binder = CellBinder(this@PagedGridView)
            onBind(CellBindCallback)
            contentCompare(CellContentComparator)
            itemCompare(CellItemComparator)
            // The builder's binder, onBindHandler and diff callback must be configured above
            // before the adapter is built from them.
            PagedBindingAdapter<CellItem, ViewDataBinding>(binder, onBindHandler, BuilderDiffCallback(this))
        }
        adapter = binderAdapter
        itemAnimator.let { animator ->
            if (animator is SimpleItemAnimator) {
                // Off so diff updates rebind rows in place instead of cross-fading.
                animator.supportsChangeAnimations = false
            }
        }
    }

    var cells: PagedList<CellItem>?
        get() = binderAdapter.currentList
        set(value) {
            binderAdapter.submitList(value)
            // The flag is consumed, so only the first submit after markLayoutPending posts the
            // task.
            if (layoutPending) {
                layoutPending = false
                post(ViewTask(2, this, value))
            }
        }
    @JvmField var layoutPending = false
    @JvmField var scrollSuppressed = false

    fun scrollToTopDelayed() {
        scrollToPosition(0)
        postDelayed({ markLayoutPending() }, 200)
    }

    fun markLayoutPending() {
        scrollSuppressed = false
        layoutPending = true
    }
}
