/*
 * Paged grid laid out as reversed linear rows, watched by a ReversePagedRowsListener on layout
 * changes. While keepScrollingToTop is true, every layout pass calls scrollToTopDelayed, scrolling
 * to position 0 and marking layout pending 200 ms later.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import app.grid2.LayoutType
import app.grid2.ReversePagedRowsListener

class ReversePagedRowsView(context: Context, attrs: AttributeSet?) :
    PagedGridView(context, attrs, 0) {

    var keepScrollingToTop = false

    init {
        setHasFixedSize(true)
        addOnLayoutChangeListener(ReversePagedRowsListener(this))
    }

    override val defaultLayoutType: LayoutType
        get() = LayoutType.REVERSED_LINEAR

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (keepScrollingToTop) scrollToTopDelayed()
    }
}
