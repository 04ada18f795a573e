package com.renmetix.androidcore.content.index.channellist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of a grid of [columns] columns [listItemSpacing] apart: each row below the first gets the
 * space above it (the first row too with [alwaysAddTopSpace]), and the columns share it between them.
 */
class SpaceItemDecoration(
    private val listItemSpacing: Int,
    private val columns: Int,
    private val alwaysAddTopSpace: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % columns
        // For example, 2 columns 8px apart: the first gets 0 left and 4 right, the second 4 left and 0 right.
        outRect.left = column * listItemSpacing / columns
        outRect.right = listItemSpacing - (column + 1) * listItemSpacing / columns
        outRect.top = if (alwaysAddTopSpace || position >= columns) listItemSpacing else 0
    }
}
