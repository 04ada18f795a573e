/*
 * Turns a BaseContentList style into a RecyclerView layout. onMeasure picks one of several lazily
 * built layout managers, sizes columns from the measured width, replaces the spacing decoration
 * and sets the background. It does this only once a style is assigned, and only when the measured
 * width differs from the width last handled. Adapters are wrapped so that cells created for the
 * horizontal bar layout get width and height swapped. bindCell sets each cell's span, edge-padding
 * tag and binding variables.
 */
package app.grid2

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.BaseContentList
import app.list.GridSpacingItemDecoration
import app.theme2.LocalImageResource
import app.theme2.StyleKey
import app.ui.DelegatingAdapter
import app.util3.CommonUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.max
import kotlin.math.min

/*
 * Default implementation of a content grid view.
 *
 * This class may be sub-classed for specialized purposes.
 */
abstract class StyledRecyclerView(context: Context, attrs: AttributeSet?, defStyle: Int) : RecyclerView(
    context, attrs, defStyle
) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Read only in onMeasure and bindCell. onMeasure applies it on the first measure after it is
     * set, and again only when the width changes.
     */
    var style: BaseContentList? = null
    /**
     * The width the style was last applied for; it starts at 0 and stays unchanged while style is
     * null.
     */
    private var lastMeasuredWidth = 0
    /**
     * Each manager is created on first use and kept, so switching back reuses the same instance.
     * Its spanCount is set later in onMeasure.
     */
    val columnsLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(1, VERTICAL)
    }
    val barLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 1, HORIZONTAL, false)
    }
    val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 1, VERTICAL, false)
    }
    val reversedLinearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, VERTICAL, true).apply {
            stackFromEnd = true
        }
    }
    /**
     * Wrap lets items flow onto a new line when the current one is full.
     */
    private val flexBoxLayoutManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
        }
    }

    /**
     * Removing from the last index down keeps the remaining indices valid. Clearing first stops
     * repeated measure passes from stacking spacing decorations.
     */
    private fun setItemDecoration(decoration: RecyclerView.ItemDecoration) {
        //remove any existing decorations
        for (i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
        addItemDecoration(decoration)
    }

    /**
     * Read in init during construction, so an override must not depend on subclass fields, which
     * are not yet initialised at that point.
     */
    open val defaultLayoutType: LayoutType
        get() = LayoutType.COLUMNS

    /*
     *  pick the initial layout manager based on the default layout type.
     */
    init {
        // CAROUSEL, BRICKS, CARDS and BAR start on the column manager. style is still null here, so
        // onMeasure changes nothing until a style is set.
        layoutManager = when (defaultLayoutType) {
            LayoutType.ROWS -> gridLayoutManager
            LayoutType.REVERSED_LINEAR -> reversedLinearLayoutManager
            LayoutType.FLEX_BOX -> flexBoxLayoutManager
            else -> columnsLayoutManager
        }
        // Overlay scrollbars and no padding clipping let cells scroll through the edge padding
        // area.
        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
        clipToPadding = false
    }

    /**
     * Only cells inside a StaggeredGridLayoutManager, as used by the COLUMNS layout, get span
     * handling; any other holder just receives its binding variables.
     */
    fun ViewDataBinding.bindCell(item: CellItem) {
        // Set span size based on the *cell's current state and the given list config*
        if (root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val lp = root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // The staggered grid has no partial spans. Example: a cell whose span count for the
            // list's minimum column width is 2 takes the full row.
            lp.isFullSpan = when {
                item.isFullSpan() -> true
                // If the cell itself requests full width OR its span count is too big,
                // make it occupy the entire row.
                item.getSpanCountFor(style?.minColumnWidth) > 1 -> true
                // Otherwise keep it in the column grid and let it occupy one column.
                else -> false
            }
            // Apply a custom tag to control edge padding based on the style solver.
            if (!(style?.isFullWidth() ?: false) && style != null) {
                // The tag is touched only when a style is set and it is not full width; in other
                // cases the view keeps whatever tag it already carried.
                if (item.styleState.isOmitEdgePadding()) {
                    root.tag = "omitEdgePadding"
                } else {
                    // Clear the tag.
                    root.tag = null
                }
            }
            root.layoutParams = lp
        }
        // Data binding variable ids for the cell and its style state
        setVariable(1, item)
        setVariable(6, item.styleState)
    }

    /**
     * A null adapter is passed straight through. Any other is wrapped, and the wrapper, not the
     * caller's adapter, is what getAdapter returns.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter == null) {
            super.setAdapter(null)
            return
        }
        super.setAdapter(object : DelegatingAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val holder = delegate.onCreateViewHolder(parent, viewType)
                // Checked as each holder is created, so holders made while another layout manager
                // was active keep their original dimensions. Example: a cell that is WRAP_CONTENT
                // wide and 120 px high becomes 120 px wide and WRAP_CONTENT high.
                if (layoutManager == barLayoutManager) {
                    holder.itemView.let { view ->
                        // Swap dimensions
                        val lp = view.layoutParams as ViewGroup.LayoutParams
                        val temp = lp.width
                        lp.width = lp.height
                        lp.height = temp
                        view.layoutParams = lp
                    }
                }
                return holder
            }
        })
    }



    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Skipped while no style is set, and while the width equals the last handled width,
        // including a first measure of 0 px.
        if (measuredWidth != lastMeasuredWidth && style != null) {
            lastMeasuredWidth = measuredWidth
            val s=style!!

            // Apply layout based on the style's layout type
            when (val layoutType = s.layoutType) {
                LayoutType.COLUMNS -> {
                    if (layoutManager != columnsLayoutManager) layoutManager = columnsLayoutManager

                    isVerticalScrollBarEnabled = s.isShowScrollIndicator()
                    isHorizontalScrollBarEnabled = false
                    // Calculate total available width for columns.
                    val currentStyle=style
                    // Example: a 1080 px measured width with 48 px of edge padding on each side
                    // and a 450 px minimum column gives (1080 - 96) / 450 = 2 columns, then capped
                    // at maxColumns. The result is at least 1 even when the width is smaller than
                    // one column.
                    val cols= if (currentStyle != null && measuredWidth > 0) {
                        val horizontalPadding = CommonUtils.dpToPx(this@StyledRecyclerView,currentStyle.leftEdgePadding) + CommonUtils.dpToPx(this@StyledRecyclerView,currentStyle.rightEdgePadding)
                        // Width remaining for columns after subtracting padding.
                        val availableWidth = measuredWidth - horizontalPadding
                        // Calculate number of columns.
                        val calculatedColumns = max(1, availableWidth / CommonUtils.dpToPx(this@StyledRecyclerView,currentStyle.minColumnWidth))
                        // Ensure we don't exceed the maximum number of columns.
                        min(currentStyle.maxColumns, calculatedColumns)
                    } else 1
                    columnsLayoutManager.spanCount = cols
                    // Full-width styles add no new decoration, so whatever decoration is already
                    // attached stays.
                    if (!s.isFullWidth()) {
                        val itemDecoration = GridSpacingItemDecoration(
                            CommonUtils.dpToPx(this, s.verticalGap),
                            CommonUtils.dpToPx(this, s.horizontalGap),
                            s,
                            cols
                        )
                        setItemDecoration(itemDecoration)
                    }
                }

                // Uses the single-span vertical grid. Here and in the other non-column layouts,
                // the decoration receives 0 as its column count.
                LayoutType.ROWS -> {
                    if (layoutManager != gridLayoutManager) layoutManager = gridLayoutManager
                    isVerticalScrollBarEnabled = s.isShowScrollIndicator()
                    isHorizontalScrollBarEnabled = false
                    if (!s.isFullWidth()) {
                        val itemDecoration = GridSpacingItemDecoration(
                            CommonUtils.dpToPx(this, s.verticalGap),
                            CommonUtils.dpToPx(this, s.horizontalGap),
                            s,
                            0
                        )
                        setItemDecoration(itemDecoration)
                    }
                }

                LayoutType.REVERSED_LINEAR -> {
                    if (layoutManager != reversedLinearLayoutManager) layoutManager =
                        reversedLinearLayoutManager
                    isVerticalScrollBarEnabled = s.isShowScrollIndicator()
                    if (!s.isFullWidth()) {
                        val itemDecoration = GridSpacingItemDecoration(
                            CommonUtils.dpToPx(this, s.verticalGap),
                            CommonUtils.dpToPx(this, s.horizontalGap),
                            s,
                            0
                        )
                        setItemDecoration(itemDecoration)
                    }
                }

                LayoutType.CAROUSEL -> {
                    Log.w("Grid", "$layoutType layout is not supported yet")

                }

                LayoutType.BRICKS, LayoutType.CARDS -> {
                    Log.w("Grid", "$layoutType layout is not supported yet")

                }

                LayoutType.FLEX_BOX -> {
                    if (layoutManager != flexBoxLayoutManager) {
                        layoutManager = flexBoxLayoutManager 
                    }
                    isVerticalScrollBarEnabled = s.isShowScrollIndicator()
                    if (!s.isFullWidth()) {
                        val itemDecoration = GridSpacingItemDecoration(
                            CommonUtils.dpToPx(this, s.verticalGap),
                            CommonUtils.dpToPx(this, s.horizontalGap),
                            s,
                            0
                        )
                        setItemDecoration(itemDecoration)
                    }
                }

                // In this horizontal grid each span is a row, so numberOfRows sets how many rows
                // the bar has. Spacing is applied even for full-width styles.
                LayoutType.BAR -> {
                    if (layoutManager != barLayoutManager) layoutManager = barLayoutManager
                    barLayoutManager.spanCount = s.numberOfRows
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = s.isShowScrollIndicator()
                    val itemDecoration = GridSpacingItemDecoration(
                        CommonUtils.dpToPx(this, s.verticalGap),
                        CommonUtils.dpToPx(this, s.horizontalGap),
                        s,
                        0
                    )
                    setItemDecoration(itemDecoration)
                }

            }
            // The colour is set first. A named background image then replaces it, and if loading
            // throws, the colour stays.
            setBackgroundColor(s.backgroundColor)
            val backgroundImageName = s.getString(StyleKey.BACKGROUND_IMAGE)
            // The image comes from the app config for the current dark-mode setting, or else from
            // a LocalImageResource built from the name alone.
            val backgroundImg = backgroundImageName?.let { name ->
                s.context.appConfig.getImage(name,s.context.sessionStore.darkMode) ?: LocalImageResource(
                    null,
                    name
                )
            }
            backgroundImg?.let { img ->
                try {
                    background = img.loadDrawable(context)
                } catch (ex: Throwable) {
                    Log.e("GridView", "Error loading background image", ex)
                }
            }
        }
    }


    companion object {

        const val DEFAULT_LAYOUT_INDEX = 0
    }
}
