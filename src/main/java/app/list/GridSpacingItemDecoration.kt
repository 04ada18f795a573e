/*
 * Sets the spacing around each item of a grid or staggered-grid list. It reads the item's span
 * index and the layout manager's span count, and it groups adapter positions into columns of that
 * many positions. A first or last column gets the style's edge padding, and every other column
 * gets half of spacing. Horizontally scrolling layouts set left and right from the column and set
 * top and bottom from spanCount. Other layouts set top and bottom from the column. A view tagged
 * "omitEdgePadding", or the style's omit flags, set the edge values to zero.
 */
package app.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util3.CommonUtils

class GridSpacingItemDecoration(
    private val spacing: Int,
    private val spanCount: Int,
    private val style: BaseContentList,
    private val myOrientation: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // The second component is the manager's span count, not a group index. A manager of any
        // other kind gets 1 and 1, so each position becomes its own column.
        val (spanIndex, spanGroupIndex) = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = lp.spanIndex
                val spanGroupIndex = layoutManager.spanCount
                Pair(spanIndex, spanGroupIndex)
            }
            is GridLayoutManager -> {
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                val spanIndex = lp.spanIndex
                val spanGroupIndex = layoutManager.spanCount
                Pair(spanIndex, spanGroupIndex)
            }

            else -> Pair(1, 1)
        }
        val mSpanGroupIndex = spanGroupIndex
        val mSpanIndex = spanIndex

        val itemCount = state.itemCount
        //position starts at 0
        val viewHolder = parent.findContainingViewHolder(view)
        // A view with no holder gets -1. Kotlin truncates -1 / spanCount to 0, so that view is
        // laid out as the first column.
        val position = if (viewHolder != null) viewHolder.absoluteAdapterPosition else -1
        // In vertical mode this is itemCount, so the last-column branch below matches only when
        // column equals itemCount - 1, for example with a span count of 1 and the final item.
        // Otherwise it is the number of groups plus one: 10 items over 3 spans give 10 / 3 + 1 =
        // 4.
        val columnCount = if (myOrientation == GridLayoutManager.VERTICAL) itemCount else {
            val x = itemCount / mSpanGroupIndex
            x+1
        }
        // Positions are grouped by span count: with 3 spans, positions 6 to 8 all give column 2.
        val column = position / mSpanGroupIndex

        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {

            left = if (column == 0) {
                if (!style.isOmitEdgePadding) CommonUtils.dpToPx(view, style.leftEdgePadding) else 0
            } else {
                spacing / 2
            }

            // This starts from spanCount and keeps the full value only for span index 0. Every
            // other span gets half, so 4 becomes 2.
            top = spanCount
            if (mSpanIndex != 0) {
                top /= 2
            }

            // The last group is (itemCount - 1) / spanCount: with 10 items and 3 spans, 9 / 3 = 3,
            // and that group gets the style's right edge padding.
            right = if (column == (itemCount - 1) / mSpanGroupIndex) {
                if (!style.isOmitEdgePadding) CommonUtils.dpToPx(view, style.rightEdgePadding) else 0
            } else {
                spacing / 2
            }

            bottom = spanCount
            // Only the last span index, spanCount - 1, keeps the full bottom value.
            if (mSpanIndex != mSpanGroupIndex - 1) {
                bottom /= 2
            }

        } else {
            top = if (column == 0) {
                if (view.tag == "omitEdgePadding" || myOrientation == GridLayoutManager.VERTICAL && style.isOmitEdgePaddingForSingleColumn) {
                    0
                } else {
                    spacing / 2
                }
            } else {
                spacing / 2
            }

            // The first column always keeps its bottom spacing, even when it is also the last one
            bottom = if (column != 0 && column == columnCount - 1) {
                if (view.tag == "omitEdgePadding" || myOrientation == GridLayoutManager.VERTICAL && style.isOmitEdgePaddingForSingleColumn) {
                    0
                } else {
                    spacing / 2
                }
            } else {
                spacing / 2
            }

            // This is the same condition that zeroes the first and last column's top and bottom
            // above. When it holds, side padding comes from the style in vertical mode and from
            // half of spanCount otherwise.
            if(view.tag != "omitEdgePadding" && (myOrientation != GridLayoutManager.VERTICAL || !style.isOmitEdgePaddingForSingleColumn) ) {
                if (myOrientation == GridLayoutManager.VERTICAL) {
                    left = CommonUtils.dpToPx(view, style.leftEdgePadding)
                    right = CommonUtils.dpToPx(view, style.rightEdgePadding)
                } else {
                    left = spanCount / 2
                    right = spanCount / 2
                }
            }else{
                left = 0
                right = 0
            }

        }

        outRect.set(left, top, right, bottom)
    }
}
