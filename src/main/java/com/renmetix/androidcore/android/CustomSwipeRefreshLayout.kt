/*
 * SwipeRefreshLayout that stops claiming a gesture once the finger has moved sideways past the
 * system touch slop, so its children can handle horizontal drags.
 */
package com.renmetix.androidcore.android

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout : SwipeRefreshLayout {
    private var downX: Float = 0.toFloat()
    private var touchSlop: Int = 0

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Touch slop in pixels for this display; movement below it is treated as jitter rather
        // than a drag.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only horizontal distance from the down point counts; for example, with slop
                    // 16 a move from x=100 to x=120 gives 20, so interception is declined.
                    if (abs(ev.x - downX) > touchSlop) {
                        // Decline slop over X axis
                        return false
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
