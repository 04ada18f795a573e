package com.renmetix.androidcore.content.obvavex

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolling the people finder's profiles grid to a section the fast scroller picked. A position past the
 * list's end (the screen adds a page to land the picked item near the top) is taken as the last item.
 */
private fun RecyclerView.clampedPosition(position: Int): Int? {
    val count = adapter?.itemCount ?: 0
    return if (count == 0) null else position.coerceIn(0, count - 1)
}

/** Stops a scroll still running (a fling or an earlier jump), so the next one starts from rest. */
fun RecyclerView.cancelPendingScroll() = stopScroll()

/** Brings the item at [position] into view with the least scrolling. */
fun RecyclerView.scrollToIndex(position: Int) {
    clampedPosition(position)?.let { scrollToPosition(it) }
}

/**
 * Brings the item at [position] into view again once the grid has laid out the rows the first jump reached
 * (paging may have loaded them since), with the whole cell showing, its section letter label at its top too.
 */
fun RecyclerView.scrollToPositionWithHeader(position: Int) {
    val target = clampedPosition(position) ?: return
    scrollToPosition(target)
    post {
        val view = layoutManager?.findViewByPosition(target) ?: return@post
        if (view.top < 0) scrollBy(0, view.top)
    }
}
