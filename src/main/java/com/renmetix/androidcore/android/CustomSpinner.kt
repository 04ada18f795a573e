/*
 * Spinner that also notifies its selection listener when the position being set equals the last
 * one set through this method.
 */
package com.renmetix.androidcore.android

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner : AppCompatSpinner {
    private var lastSelection: Int = 0

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0, 1, null)

    override fun setSelection(position: Int) {
        super.setSelection(position);

        // lastSelection starts at 0, so a first setSelection(0) also fires this manual callback.
        if (lastSelection == position)
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId);

        lastSelection = position;
    }
}
