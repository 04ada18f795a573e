@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import app.theme2.FontSpec
import app.theme2.Icon
import app.theme2.LocalImageResource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.WeakHashMap

// Binding adapters that take the app's theme values (fonts, icons, local images) and load
// remote images through Glide.

/** Typeface, colour and size (sp) of a font; null leaves the text as it is. */
fun applyTextStyle(view: TextView, font: FontSpec?) {
    if (font == null) return
    view.typeface = font.typeface
    view.setTextColor(font.color)
    if (font.size > 0f) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size)
}

fun setFont(view: TextView, font: FontSpec?) = applyTextStyle(view, font)

fun setFontSpec(view: TextView, font: FontSpec?) = applyTextStyle(view, font)

fun applyFont(view: TextView, font: FontSpec?) = applyTextStyle(view, font)

private fun tinted(drawable: Drawable?, color: Int?): Drawable? {
    if (drawable == null || color == null) return drawable
    return drawable.mutate().also { it.setTint(color) }
}

/** The icon's drawable, else the local image, tinted with the given colour. */
fun bindIconDrawable(view: ImageView, icon: Icon?, image: LocalImageResource?, tint: Int?) {
    val drawable = icon?.loadDefaultDrawable(view.context) ?: image?.loadDrawable(view.context)
    view.setImageDrawable(tinted(drawable, tint))
}

fun setIcon(view: ImageView, icon: Icon?, image: LocalImageResource?, tint: Int?) =
    bindIconDrawable(view, icon, image, tint)

/** The icon at the start of a button, tinted with the text colour. */
fun setIcon(view: Button, icon: Icon?, tint: Int) {
    val drawable = tinted(icon?.loadDefaultDrawable(view.context), tint)
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun setButtonIcon(view: Button, icon: Icon?, tint: Int) = setIcon(view, icon, tint)

/** A local image, tinted with the colour when one is given. */
fun loadLocalImage(view: ImageView, image: LocalImageResource?, tint: Int?) {
    view.setImageDrawable(tinted(image?.loadDrawable(view.context), tint))
}

fun setImage(view: ImageView, image: LocalImageResource?, tint: Int?) = loadLocalImage(view, image, tint)

fun setTintedImage(view: ImageView, image: LocalImageResource?, tint: Int) = loadLocalImage(view, image, tint)

fun setEmptyIcon(view: ImageView, image: LocalImageResource?, tint: Int) = loadLocalImage(view, image, tint)

fun bindImageItem(view: ImageView, image: LocalImageResource?, tint: Int) = loadLocalImage(view, image, tint)

fun setFabImage(view: FloatingActionButton, image: LocalImageResource?) {
    view.setImageDrawable(image?.loadDrawable(view.context))
}

/**
 * Loads url through Glide; fallback shows while loading and when there is no url or it fails.
 * cornerRadius (dp) rounds the corners when roundCorners is set; tintImage tints the result with
 * tintColor; keepScaleType leaves the view's own scale type instead of a centre crop.
 */
fun loadImage(
    view: ImageView,
    url: String?,
    fallback: LocalImageResource?,
    cornerRadius: Int?,
    tintImage: Boolean?,
    tintColor: Int?,
    keepScaleType: Boolean,
    roundCorners: Boolean
) {
    val placeholder = fallback?.loadDrawable(view.context)
    view.imageTintList = if (tintImage == true && tintColor != null) ColorStateList.valueOf(tintColor) else null
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(placeholder)
        return
    }
    var request = Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
    val radius = if (roundCorners && cornerRadius != null && cornerRadius > 0) {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius.toFloat(), view.resources.displayMetrics).toInt()
    } else 0
    request = when {
        radius > 0 && !keepScaleType -> request.transform(CenterCrop(), RoundedCorners(radius))
        radius > 0 -> request.transform(RoundedCorners(radius))
        !keepScaleType -> request.centerCrop()
        else -> request
    }
    request.into(view)
}

fun loadImage2(
    view: ImageView,
    url: String?,
    fallback: LocalImageResource?,
    cornerRadius: Int?,
    tintImage: Boolean?,
    tintColor: Int?,
    keepScaleType: Boolean,
    roundCorners: Boolean
) = loadImage(view, url, fallback, cornerRadius, tintImage, tintColor, keepScaleType, roundCorners)

/** A local file or content uri; a video view plays it, an image view shows it through Glide. */
fun loadUriImage(view: View, uri: Uri?, fallback: LocalImageResource?) {
    when (view) {
        is VideoView -> if (uri != null) view.setVideoURI(uri)
        is ImageView -> {
            if (uri == null) {
                view.setImageDrawable(fallback?.loadDrawable(view.context))
            } else {
                Glide.with(view).load(uri).into(view)
            }
        }
    }
}

/** A small round count badge drawn over the view's corner; a count of zero removes it. */
fun setBadge(view: View, count: Int, minCount: Int, color: Int, radiusDp: Float) {
    val overlay = view.overlay
    overlay.clear()
    if (count < minCount) return
    val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp * 2, view.resources.displayMetrics).toInt()
    val dot = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }
    overlay.add(dot)
    view.post {
        dot.setBounds(view.width - size, 0, view.width, size)
    }
}

private val aspectRatioListeners = WeakHashMap<View, View.OnLayoutChangeListener>()

/** Height follows the width: height = width * ratio. */
fun setAspectRatio(view: View, ratio: Float?) {
    aspectRatioListeners.remove(view)?.let { view.removeOnLayoutChangeListener(it) }
    if (ratio == null || ratio <= 0f) return
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            val height = ((r - l) * ratio).toInt()
            val params = v.layoutParams
            if (params != null && params.height != height) {
                params.height = height
                v.post { v.layoutParams = params }
            }
        }
    }
    aspectRatioListeners[view] = listener
    view.addOnLayoutChangeListener(listener)
}

fun setLocalImage(view: ImageView, image: LocalImageResource?) = loadLocalImage(view, image, null)

fun setImage(view: ImageView, icon: Icon?, image: LocalImageResource?, tint: Int?) =
    bindIconDrawable(view, icon, image, tint)

fun setTextStyle(view: TextView, font: FontSpec?) = applyTextStyle(view, font)
