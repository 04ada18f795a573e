// Stand-in for Reddit's indicator-fast-scroll library (com.reddit.indicatorfastscroll), which no registry here
// serves: a vertical column of indicators (one per distinct indicator that getItemIndicator gives the
// RecyclerView's positions, in list order, rebuilt when the adapter's data changes). Touching or dragging over
// an indicator tells every selected-callback (the indicator, its centre's y and the first position that has it)
// and, while useDefaultScroller is set, scrolls the list to that position itself.
// Only what the app uses: setupWithRecyclerView, useDefaultScroller, itemIndicatorSelectedCallbacks.
package com.reddit.indicatorfastscroll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FastScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ItemIndicatorSelectedCallback {
        fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int)
    }

    val itemIndicatorSelectedCallbacks: MutableList<ItemIndicatorSelectedCallback> = ArrayList()
    var useDefaultScroller = true

    /** Told true when a touch on the indicators starts and false when it ends (the thumb shows meanwhile). */
    internal var onItemIndicatorTouched: ((Boolean) -> Unit)? = null

    private var recyclerView: RecyclerView? = null
    private lateinit var getItemIndicator: (Int) -> FastScrollItemIndicator?
    private val indicators = ArrayList<Pair<FastScrollItemIndicator, Int>>()
    private var lastSelected: FastScrollItemIndicator? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> FastScrollItemIndicator?) {
        check(this.recyclerView == null) { "Only set this view's RecyclerView once!" }
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = postUpdate()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = postUpdate()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = postUpdate()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = postUpdate()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = postUpdate()
        })
        postUpdate()
    }

    private fun postUpdate() {
        removeCallbacks(updateTask)
        post(updateTask)
    }

    private val updateTask = Runnable { updateIndicators() }

    private fun updateIndicators() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        indicators.clear()
        for (position in 0 until count) {
            val indicator = getItemIndicator(position) ?: continue
            if (indicators.none { it.first == indicator }) indicators.add(indicator to position)
        }
        removeAllViews()
        for ((indicator, _) in indicators) {
            addView(TextView(context).apply {
                text = (indicator as FastScrollItemIndicator.Text).text
                gravity = Gravity.CENTER
                setPadding(8, 2, 8, 2)
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) onItemIndicatorTouched?.invoke(true)
                selectAt(event.y.toInt())
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastSelected = null
                onItemIndicatorTouched?.invoke(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun selectAt(y: Int) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (y < child.top || y >= child.bottom || index >= indicators.size) continue
            val (indicator, position) = indicators[index]
            if (indicator == lastSelected) return
            lastSelected = indicator
            if (useDefaultScroller) {
                when (val layoutManager = recyclerView?.layoutManager) {
                    is LinearLayoutManager -> layoutManager.scrollToPositionWithOffset(position, 0)
                    else -> recyclerView?.scrollToPosition(position)
                }
            }
            val centerY = (child.top + child.bottom) / 2
            itemIndicatorSelectedCallbacks.forEach { it.onItemIndicatorSelected(indicator, centerY, position) }
            return
        }
    }
}
