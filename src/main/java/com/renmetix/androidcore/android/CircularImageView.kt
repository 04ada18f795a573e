/*
 * Image view built on AppCompatImageView that adds no behaviour of its own; drawing and drawable
 * handling are inherited unchanged.
 */
package com.renmetix.androidcore.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView as q_2

class CircularImageView : q_2 {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun setImageDrawable(drawable: Drawable?) {
            super.setImageDrawable(drawable)
    }

}
