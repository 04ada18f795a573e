/*
 * Shows ArticleCell items in a vertical, non-reversed list fed by a diffing binding adapter.
 * Assigning articles submits the list to that adapter, and reading it returns the adapter's
 * current list. Assigning style applies a BricksLayoutConfig: it sets the scroll bar visibility,
 * replaces the spacing decoration and may set edge padding, with dp values converted to pixels.
 * Setting style to null only clears the field and leaves earlier settings in place.
 */
package com.renmetix.androidcore.engine.inserts.articles

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bricks.BricksAdapterSetup
import app.bricks.BricksLayoutConfig
import app.feed.cell.ArticleCell
import app.list.GridSpacingItemDecoration
import app.theme2.StyleKey
import app.ui.DiffBindingAdapter
import app.util3.CommonUtils
import adapters.bindingAdapter

class ArticlesBricksView(
        context: Context,
        attrs: AttributeSet?
) : RecyclerView(context, attrs, defaultIndex) {

    var style: BricksLayoutConfig? = null
        set(v) {
            field = v
            if (v == null) return
            isVerticalScrollBarEnabled = v.isShowScrollIndicator
            // This goes through setItemDecoration, so each style assignment replaces the previous
            // spacing decoration rather than adding another one.
            setItemDecoration(GridSpacingItemDecoration(
                    CommonUtils.dpToPx(this, v.verticalGap),
                    CommonUtils.dpToPx(this, v.horizontalGap),
                    v,
                    0))
            // When the flag is true, padding is left as it already was rather than being reset to
            // zero.
            if (!v.isOmitEdgePaddingForSingleColumn) {
                setPadding(
                        CommonUtils.dpToPx(this, v.leftEdgePadding),
                        CommonUtils.dpToPx(this, v.topEdgePadding),
                        CommonUtils.dpToPx(this, v.rightEdgePadding),
                        CommonUtils.dpToPx(this, v.getFloat(StyleKey.BOTTOM_EDGE_PADDING) ?: v.edgePadding))
            }
        }

    val articlesAdapter: DiffBindingAdapter<ArticleCell, ViewDataBinding> = bindingAdapter(BricksAdapterSetup.INSTANCE)

    var articles: List<ArticleCell>?
        get() = articlesAdapter.currentList
        set(value) = articlesAdapter.submitList(value)

    /**
     * Removes every existing decoration before adding v, so exactly one decoration remains
     * afterwards.
     */
    private fun setItemDecoration(v: RecyclerView.ItemDecoration) {
        // Removed from the last index down, so the indices left to remove do not shift.
        for (index in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(index)
        }
        addItemDecoration(v)
    }

    init {
        // layout manager
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // adapter
        adapter = articlesAdapter
    }

    companion object {
        const val defaultIndex = 0
    }
}
