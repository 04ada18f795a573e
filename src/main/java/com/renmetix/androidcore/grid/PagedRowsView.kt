/*
 * Paged grid defaulting to LayoutType.ROWS, with fixed size so adapter changes skip remeasuring
 * the view.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet
import app.grid2.LayoutType

class PagedRowsView(context: Context, attrs: AttributeSet?) :
    PagedGridView(context, attrs, 0) {

    init {
        setHasFixedSize(true)
    }

    override val defaultLayoutType: LayoutType
        get() = LayoutType.ROWS
}
