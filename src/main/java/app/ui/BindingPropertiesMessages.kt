@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

// Binding adapters of the conversation message cells (cell_conversation_message_*).

/** Taps on the view go to the listener (single tap, double tap ...); null removes it. */
@SuppressLint("ClickableViewAccessibility")
fun setGestureListener(view: View, listener: GestureDetector.SimpleOnGestureListener?) {
    if (listener == null) {
        view.setOnTouchListener(null)
        return
    }
    val detector = GestureDetector(view.context, listener)
    view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}

/** A bubble holding media shows it edge to edge: its padding is dropped, and restored without media. */
fun setHasMedia(view: View, hasMedia: Boolean) {
    val key = com.renmetix.afklmeventapp.R.id.message_bubble_padding
    val saved = view.getTag(key) as IntArray?
        ?: intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom).also { view.setTag(key, it) }
    if (hasMedia) view.setPadding(0, 0, 0, 0) else view.setPadding(saved[0], saved[1], saved[2], saved[3])
}

/** Sets the text, then hands the laid-out text to the callback once the view has its layout. */
fun setTextWithCallback(view: TextView, text: String?, callback: LayoutCallback?) {
    view.text = text
    if (callback != null) {
        view.post { view.layout?.let { callback.accept(it) } }
    }
}

/** The largest width (dp) of a layout such as a message bubble. */
fun setMaxWidth(view: ConstraintLayout, widthDp: Int) {
    view.maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp.toFloat(), view.resources.displayMetrics).toInt()
}
