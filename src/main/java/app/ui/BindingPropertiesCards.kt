@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.article.bridge.MetaField
import app.article.blocks.Dimensions
import app.article.blocks.MediaItem
import app.theme2.StyleResolver
import com.bumptech.glide.Glide
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import context.ArticleContext
import ui.chip.ToolbarItem

// Binding adapters of the article and profile cells (cell_profile, the article cards and toolbars).

/** Places the view at the top, centre or bottom of its parent's cross axis (a Gravity value). */
fun setVerticalGravity(view: View, gravity: Int) {
    val params = view.layoutParams ?: return
    val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
    when (params) {
        is ConstraintLayout.LayoutParams -> params.verticalBias = when (vertical) {
            Gravity.TOP -> 0f
            Gravity.BOTTOM -> 1f
            else -> 0.5f
        }
        is LinearLayout.LayoutParams -> params.gravity = horizontal(params.gravity) or vertical
        is FrameLayout.LayoutParams -> params.gravity = horizontal(params.gravity) or vertical
    }
    view.layoutParams = params
}

/** The horizontal part of a layout gravity; -1 (unset) has none. */
private fun horizontal(gravity: Int): Int = if (gravity == -1) 0 else gravity and Gravity.HORIZONTAL_GRAVITY_MASK

/**
 * An article's toolbar: the context its buttons act on, the style of its items, then the items
 * (left, right), so the items are built with that style.
 */
fun bindArticleToolBar(
    view: ArticleToolBarView,
    articleContext: ArticleContext?,
    items: Pair<List<ToolbarItem>, List<ToolbarItem>>?,
    style: StyleResolver?
) {
    view.articleContext = articleContext
    view.style = style
    view.barItems = items
}

fun bindToolbar(
    view: ArticleToolBarView,
    articleContext: ArticleContext?,
    items: Pair<List<ToolbarItem>, List<ToolbarItem>>?,
    style: StyleResolver?
) = bindArticleToolBar(view, articleContext, items, style)

/**
 * Height for a media view: the media's own width/height when useMediaRatio is set and it has a
 * size, else the given ratio (height = width * ratio); neither leaves the height alone.
 */
private fun applyMediaRatio(view: View, media: MediaItem?, useMediaRatio: Boolean?, ratio: Float?) {
    if (useMediaRatio == true && media is Dimensions && media.width > 0 && media.height > 0) {
        setAspectRatio(view, media.height.toFloat() / media.width)
    } else if (ratio != null) {
        setAspectRatio(view, ratio)
    }
}

/** A media item's cover image over a plain placeholder of the given colour. */
fun loadMedia(
    view: ImageView,
    media: MediaItem?,
    placeholderColor: Int,
    useMediaRatio: Boolean?,
    skipProxy: Boolean,
    ratio: Float?
) {
    applyMediaRatio(view, media, useMediaRatio, ratio)
    val placeholder = ColorDrawable(placeholderColor)
    val url = media?.coverUrl
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(placeholder)
    } else {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).centerCrop().into(view)
    }
}

/**
 * One row per meta field (its own layout, bound to the field as variable 1 and the card's style as
 * variable 6), in the given order; the rows of the previous bind are dropped first.
 */
fun bindMetaFields(layout: LinearLayout, fields: List<MetaField>?, style: StyleResolver?) {
    layout.removeAllViews()
    val inflater = LayoutInflater.from(layout.context)
    fields?.forEach { field ->
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.layoutRes, layout, true)
        binding.setVariable(1, field)
        binding.setVariable(6, style)
        binding.executePendingBindings()
    }
}
