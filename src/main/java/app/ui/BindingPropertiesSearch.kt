@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.theme2.FontSpec

// Binding adapters of the search fields (androidx SearchView): its text, its icons and its
// listeners.

/** The font of the search text; its hint takes the same colour. */
fun setSearchTextStyle(view: SearchView, font: FontSpec?) {
    val text = view.findViewById<TextView>(androidx.appcompat.R.id.search_src_text) ?: return
    applyTextStyle(text, font)
    if (font != null) text.setHintTextColor(font.color)
}

/** Tints the search field's icons (search, close, voice). */
fun setSearchIconTint(view: SearchView, tint: Int) {
    val ids = intArrayOf(
        androidx.appcompat.R.id.search_mag_icon,
        androidx.appcompat.R.id.search_button,
        androidx.appcompat.R.id.search_close_btn,
        androidx.appcompat.R.id.search_voice_btn,
    )
    for (id in ids) view.findViewById<ImageView>(id)?.setColorFilter(tint)
}

fun setSearchIconColor(view: SearchView, color: Int) = setSearchIconTint(view, color)

fun setSearchQueryListener(view: SearchView, listener: SearchView.OnQueryTextListener?) =
    view.setOnQueryTextListener(listener)
