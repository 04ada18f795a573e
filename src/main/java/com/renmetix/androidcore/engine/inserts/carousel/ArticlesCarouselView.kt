/*
 * Shows ArticleCell items in a horizontal list that snaps one page at a time, with a page
 * indicator drawn as an item decoration. CarouselAutoScrollTask is posted on the view with a 7500
 * ms delay when the view is attached, after each touch event, and when focus is lost. It is
 * removed on detach, whenever focus changes and before each re-post on touch. Assigning style
 * shows or hides the indicator and restyles it. Assigning articles submits the list to the diffing
 * adapter.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.carousel.CarouselAdapterConfigurer
import app.carousel.CarouselAutoScrollTask
import app.carousel.CarouselPageIndicatorDecoration
import app.carousel.CarouselStyle
import app.feed.cell.ArticleCell
import app.theme2.StyleKey
import app.ui.DiffBindingAdapter
import adapters.bindingAdapter

class ArticlesCarouselView(
        context: Context,
        attrs: AttributeSet?
) : RecyclerView(context, attrs, defaultIndex) {

    var style: CarouselStyle? = null
        set(v) {
            field = v
            if (v == null) return
            val hide = v.getBoolean2(StyleKey.HIDE_PAGE_CONTROL)
            // Only an explicit true hides the indicator; a null result from getBoolean2 keeps it
            // shown.
            if (hide == true) {
                removeItemDecoration(indicatorDecoration)
            }
            else {
                // Adds the indicator back only if it is not already among the decorations, so
                // repeated style assignments keep a single copy.
                if ((0..<itemDecorationCount).all { getItemDecorationAt(it) != indicatorDecoration }) {
                    addItemDecoration(indicatorDecoration)
                }
                indicatorDecoration.applyStyle(v)
            }
        }

    val articlesAdapter: DiffBindingAdapter<ArticleCell, ViewDataBinding> = bindingAdapter(CarouselAdapterConfigurer.INSTANCE)
    val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    val indicatorDecoration = CarouselPageIndicatorDecoration(resources)

    init {
        // PagerSnapHelper settles each fling or drag on a single item.
        val snapHelper: SnapHelper = PagerSnapHelper()
        // layout manager
        setLayoutManager(layoutManager)
        // adapter
        setAdapter(articlesAdapter)
        // snap helper
        snapHelper.attachToRecyclerView(this)
        // page indicator decoration
        addItemDecoration(indicatorDecoration)
    }

    var articles: List<ArticleCell>?
        get() = articlesAdapter.currentList
        set(value) = articlesAdapter.submitList(value)

    /**
     * Posted as a Runnable through postDelayed and removed through removeCallbacks in the
     * overrides below.
     */
    private val autoScroll = CarouselAutoScrollTask(this)

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Any pending run is cancelled on every focus change. It is re-posted only on focus loss,
        // so auto-scrolling stays off while the view holds focus.
        removeCallbacks(autoScroll)
        if (!gainFocus) {
            postDelayed(autoScroll, 7500)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Every touch event, including moves, restarts the 7500 ms delay, so auto-scrolling
        // resumes 7.5 s after the last touch.
        removeCallbacks(autoScroll)
        postDelayed(autoScroll, 7500)
        return super.onTouchEvent(e)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(autoScroll, 7500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending task so it does not run while the view is detached.
        removeCallbacks(autoScroll)
    }

    companion object {
        /**
         * Passed as RecyclerView's defStyleAttr argument; 0 selects no default style attribute.
         */
        const val defaultIndex = 0
    }
}
