@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.util.TypedValue
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.article.blocks.MediaItem
import app.media.MediaUrlLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Shows a media item's cover image through Glide. cornerRadius (dp) rounds the corners; adjustBounds lets the image
 * keep its own proportions (no centre crop); skipProxy loads the url directly instead of through the image proxy;
 * ratio, when given, fixes the view's height to width times ratio inside a ConstraintLayout.
 */
fun bindImageItem(view: ImageView, media: MediaItem?, cornerRadius: Int?, adjustBounds: Boolean?, skipProxy: Boolean, ratio: Float?) {
    val params = view.layoutParams
    if (ratio != null && params is ConstraintLayout.LayoutParams) {
        params.dimensionRatio = "H,1:$ratio"
        view.layoutParams = params
    }
    val keepBounds = adjustBounds == true
    view.adjustViewBounds = keepBounds
    val url = media?.coverUrl
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
        return
    }
    var request = Glide.with(view).load(url).set(MediaUrlLoader.skipProxyOption, skipProxy)
    val radius = if (cornerRadius != null && cornerRadius > 0) {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius.toFloat(), view.resources.displayMetrics).toInt()
    } else 0
    request = when {
        radius > 0 && !keepBounds -> request.transform(CenterCrop(), RoundedCorners(radius))
        radius > 0 -> request.transform(RoundedCorners(radius))
        !keepBounds -> request.centerCrop()
        else -> request
    }
    request.into(view)
}
