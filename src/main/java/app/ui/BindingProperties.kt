/*
 * Binding adapters that set visibility, click listeners, text case and alignment, tints, corner
 * radii, padding, margins, widths and backgrounds on platform and AndroidX views, called from Java
 * as static methods of BindingPropertiesKt. Many functions are aliases that forward to one
 * implementation, so a behaviour change belongs in the target. Every dp argument goes through the
 * private dp extension, which converts with the display density and truncates to Int: 1.5dp at
 * density 2.75 is 4.125px, so 4px.
 */
@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.Locale

// Binding adapters of the app's layouts: the binding classes call them with the values their
// expressions computed. These need only the platform and AndroidX views.

private fun View.dp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
 */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setShown(view: View, shown: Boolean) = setVisible(view, shown)

/**
 * Fades over 150ms instead of switching at once; reaching the state it is already in starts no
 * visibility change.
 */
fun animateVisibility(view: View, visible: Boolean) {
    val target = if (visible) View.VISIBLE else View.GONE
    if (view.visibility == target) {
        // A view still fading out keeps VISIBLE until its end action runs, so it lands here and
        // has its alpha animated back to 1.
        if (visible) view.animate().alpha(1f).setDuration(150L).withEndAction(null)
        return
    }
    if (visible) {
        // Starting from transparent makes the fade-in visible; without it an opaque view would
        // just pop in.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(150L).withEndAction(null)
    } else {
        // GONE is set only once the fade ends, so the view stays on screen while it fades. Alpha
        // goes back to 1 so a later setVisible shows it opaque.
        view.animate().alpha(0f).setDuration(150L).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }
}

fun setClickListener(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
    // Resetting clickable on a null listener stops the view from still taking taps as if it were a
    // button.
    if (listener == null) view.isClickable = false
}

fun setOnClick(view: View, listener: View.OnClickListener?) = setClickListener(view, listener)

fun setOnClickListener(view: View, listener: View.OnClickListener?) = setClickListener(view, listener)

fun setLongClickListener(view: View, listener: View.OnLongClickListener?) {
    view.setOnLongClickListener(listener)
    if (listener == null) view.isLongClickable = false
}

/** Text in upper case, or with its first letter capitalised; upper case wins when both are set. */
fun setTextCase(view: TextView, text: String?, upperCase: Boolean, capitalized: Boolean) {
    view.text = when {
        text == null -> null
        // Uses the device locale, so results vary by language; in Turkish, "i" upper-cases to "İ".
        upperCase -> text.uppercase(Locale.getDefault())
        // Changes only the first character, and only if it is lower case: "hello world" becomes
        // "Hello world" and "éclair" becomes "Éclair".
        capitalized -> text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        else -> text
    }
}

/** Text in upper case or in lower case; upper case wins when both are set. */
fun setCasedText(view: TextView, text: String?, upperCase: Boolean, lowerCase: Boolean) {
    view.text = when {
        text == null -> null
        upperCase -> text.uppercase(Locale.getDefault())
        lowerCase -> text.lowercase(Locale.getDefault())
        else -> text
    }
}

fun setText(view: TextView, text: String?, upperCase: Boolean, lowerCase: Boolean) =
    setCasedText(view, text, upperCase, lowerCase)

/**
 * allCaps and singleLine are view settings rather than text edits, so the text itself is stored
 * unchanged.
 */
fun setFormattedText(view: TextView, text: String?, allCaps: Boolean, singleLine: Boolean) {
    view.isAllCaps = allCaps
    view.isSingleLine = singleLine
    view.text = text
}

/** The style's text alignment code (1 left, 2 center, 3 right; 0 none set) as the text's gravity. */
fun setTextAlignment(view: TextView, alignment: Int) {
    // Codes other than 1 to 3, including 0, return early and leave the gravity as it is.
    val horizontal = when (alignment) {
        1 -> Gravity.START
        2 -> Gravity.CENTER_HORIZONTAL
        3 -> Gravity.END
        else -> return
    }
    // Keeps the vertical part of the current gravity: TOP|START with code 2 becomes
    // TOP|CENTER_HORIZONTAL.
    view.gravity = (view.gravity and Gravity.VERTICAL_GRAVITY_MASK) or horizontal
}

fun setEditTextHighlight(view: EditText, color: Int) {
    view.highlightColor = color
    // The background tint colours the field's underline as well as the selection highlight.
    view.backgroundTintList = ColorStateList.valueOf(color)
}

fun setProgressTint(view: ProgressBar, color: Int) {
    val tint = ColorStateList.valueOf(color)
    view.progressTintList = tint
    // Sets both tints, so the bar has the colour in determinate and in indeterminate mode.
    view.indeterminateTintList = tint
}

fun setSwipeColors(view: SwipeRefreshLayout, color: Int) {
    // With a single colour, the refresh spinner stays that colour instead of cycling through
    // several.
    view.setColorSchemeColors(color)
}

fun setRefreshColor(view: SwipeRefreshLayout, color: Int) = setSwipeColors(view, color)

fun setImageTint(view: ImageView, color: Int) {
    view.imageTintList = ColorStateList.valueOf(color)
}

fun setAlphaValue(view: View, alpha: Float) {
    view.alpha = alpha
}

fun setRotation(view: View, degrees: Float) {
    view.rotation = degrees
}

fun setRotationValue(view: View, degrees: Float) = setRotation(view, degrees)

fun setCardCornerRadius(view: CardView, radiusDp: Int) {
    // The dp value is converted, truncated to whole pixels, then set as the card's float radius.
    view.radius = view.dp(radiusDp.toFloat()).toFloat()
}

/** A card's corner radius; any other view is clipped to a rounded outline. */
fun setCornerRadius(view: View, radiusDp: Float) {
    val radius = view.dp(radiusDp).toFloat()
    // A CardView rounds itself; it gets no outline provider or clipping.
    if (view is CardView) {
        view.radius = radius
        return
    }
    view.outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(v: View, outline: android.graphics.Outline) {
            // The outline reads the view's current size each time it is asked for, so it follows
            // resizes.
            outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
    }
    // The provider is set even for a zero radius, but clipping is turned on only for a positive
    // one.
    view.clipToOutline = radius > 0f
}

fun setCornerRadius(view: View, radiusDp: Int) = setCornerRadius(view, radiusDp.toFloat())

fun setCardBackgroundColor(view: CardView, color: Int) {
    view.setCardBackgroundColor(color)
}

fun setPadding(view: View, left: Float, top: Float, right: Float, bottom: Float) {
    // Each side is converted and truncated on its own, so equal dp values always give equal
    // pixels.
    view.setPadding(view.dp(left), view.dp(top), view.dp(right), view.dp(bottom))
}

fun setPaddingDp(view: View, left: Float, top: Float, right: Float, bottom: Float) =
    setPadding(view, left, top, right, bottom)

fun applyPadding(view: View, left: Float, top: Float, right: Float, bottom: Float) =
    setPadding(view, left, top, right, bottom)

fun setLeftPaddingDp(view: View, value: Float) {
    // The other three sides keep their current pixel padding untouched.
    view.setPadding(view.dp(value), view.paddingTop, view.paddingRight, view.paddingBottom)
}

fun setTopPaddingDp(view: View, value: Float) {
    view.setPadding(view.paddingLeft, view.dp(value), view.paddingRight, view.paddingBottom)
}

fun setRightPaddingDp(view: View, value: Float) {
    view.setPadding(view.paddingLeft, view.paddingTop, view.dp(value), view.paddingBottom)
}

fun setBottomPaddingDp(view: View, value: Float) {
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.dp(value))
}

/** Margins in dp; a null side keeps its margin. */
fun setMargins(view: View, start: Int?, top: Int?, end: Int?, bottom: Int?) {
    // Views whose layout params carry no margins are left alone.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = view.dp(it.toFloat()) }
    top?.let { params.topMargin = view.dp(it.toFloat()) }
    end?.let { params.marginEnd = view.dp(it.toFloat()) }
    bottom?.let { params.bottomMargin = view.dp(it.toFloat()) }
    // Assigning the params back requests a new layout; changing the fields alone may not show.
    view.layoutParams = params
}

fun setStartMargin(view: View, value: Float) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = view.dp(value)
    view.layoutParams = params
}

fun setLayoutWidth(view: View, widthDp: Int) {
    // Layout params can be null before the view is added to a parent; the width is then not set.
    val params = view.layoutParams ?: return
    params.width = view.dp(widthDp.toFloat())
    view.layoutParams = params
}

fun setMaxWidth(view: TextView, widthDp: Int) {
    view.maxWidth = view.dp(widthDp.toFloat())
}

/** A bar of one colour, or a gradient from start to end when both are set. */
fun setDivider(view: View, startColor: Int, endColor: Int, color: Int) {
    // A colour of 0 counts as unset, so fully transparent black cannot be a gradient end. Start
    // 0xFFFF0000 with end 0 gives a solid bar in color.
    view.background = if (startColor != 0 && endColor != 0) {
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
    } else {
        GradientDrawable().apply { setColor(color) }
    }
}

fun setGradient(view: View, startColor: Int, endColor: Int, down: Int) {
    // Any non-zero down runs the gradient from top to bottom; 0 runs it from bottom to top.
    val orientation = if (down != 0) GradientDrawable.Orientation.TOP_BOTTOM else GradientDrawable.Orientation.BOTTOM_TOP
    view.background = GradientDrawable(orientation, intArrayOf(startColor, endColor))
}

/**
 * Maps direction codes 1 to 3; 0 and unknown codes fall back to top to bottom.
 */
private fun orientation(direction: Int): GradientDrawable.Orientation = when (direction) {
    1 -> GradientDrawable.Orientation.LEFT_RIGHT
    2 -> GradientDrawable.Orientation.BOTTOM_TOP
    3 -> GradientDrawable.Orientation.RIGHT_LEFT
    else -> GradientDrawable.Orientation.TOP_BOTTOM
}

fun setGradientBackgroundDirection(view: View, startColor: Int, endColor: Int, direction: Int) {
    view.background = GradientDrawable(orientation(direction), intArrayOf(startColor, endColor))
}

/** The background colour, or a gradient when both gradient colours are given. */
fun setGradientBackground(view: View, color: Int, startColor: Int?, endColor: Int?, direction: String?) {
    if (startColor != null && endColor != null) {
        // "horizontal" means the same as "leftRight"; a null or unknown name becomes 0, top to
        // bottom.
        val dir = when (direction) {
            "leftRight", "horizontal" -> 1
            "bottomTop" -> 2
            "rightLeft" -> 3
            else -> 0
        }
        setGradientBackgroundDirection(view, startColor, endColor, dir)
    } else {
        // With either gradient colour missing, the background becomes a solid colour, replacing
        // any drawable set before.
        view.setBackgroundColor(color)
    }
}

fun setRoundedBackground(view: View, color: Int, strokeWidth: Int, strokeColor: Int, radiusDp: Float) {
    view.background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = view.dp(radiusDp).toFloat()
        // The stroke width is in dp; 0 or less draws no border at all.
        if (strokeWidth > 0) setStroke(view.dp(strokeWidth.toFloat()), strokeColor)
    }
}

fun setEndMargin(view: View, value: Float) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginEnd = view.dp(value)
    view.layoutParams = params
}

fun setMarginStart(view: View, value: Float) = setStartMargin(view, value)

fun setMarginEnd(view: View, value: Float) = setEndMargin(view, value)

/**
 * Uses the same dp value for all four sides.
 */
fun setPadding(view: View, value: Float) = setPadding(view, value, value, value, value)

fun setPaddingStart(view: View, value: Float) {
    // Relative padding: start is the right side in right-to-left layouts. End keeps its current
    // value.
    view.setPaddingRelative(view.dp(value), view.paddingTop, view.paddingEnd, view.paddingBottom)
}

fun setRotation(view: View, degrees: Int) = setRotation(view, degrees.toFloat())

fun setProgressColor(view: ProgressBar, color: Int) = setProgressTint(view, color)

fun setText(view: TextView, text: String?) {
    view.text = text
}

fun setStyledText(view: TextView, text: String?, upperCase: Boolean, lowerCase: Boolean) =
    setCasedText(view, text, upperCase, lowerCase)

/** Rounds the image's outline by the radius in dp. */
fun setImageCorner(view: ImageView, radiusDp: Int) = setCornerRadius(view, radiusDp.toFloat())

/** Width follows the parent's width: width = parent width * ratio. */
fun setWidthRatio(view: View, ratio: Float?) {
    // A null or non-positive ratio leaves the width unchanged, as does a view without a View
    // parent.
    if (ratio == null || ratio <= 0f) return
    val parent = view.parent as? View ?: return
    // Posting waits until the parent has been laid out, since its width is 0 before then. A parent
    // 1080px wide with ratio 0.5 gives 540px. The width is computed once per bind and does not
    // follow later parent resizes.
    parent.post {
        val params = view.layoutParams ?: return@post
        params.width = (parent.width * ratio).toInt()
        view.layoutParams = params
    }
}
