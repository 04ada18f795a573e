@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.navbar.WizardNavBarConfig
import app.theme2.Icon
import com.google.android.material.appbar.AppBarLayout

// The binding adapters of the wizard steps' bars (the app bar and toolbar bindings call them).

private fun tinted(drawable: Drawable?, color: Int?): Drawable? {
    if (drawable == null || color == null) return drawable
    return drawable.mutate().also { it.setTint(color) }
}

/**
 * A wizard step's toolbar: no title when hidden, else the configured title, else the default one; the up icon
 * unless hidden, its clicks handed to the backward callback; while forward navigation is shown, one action whose
 * clicks go to the forward callback: the style's OK label on the final step, a right arrow before it.
 */
fun bindWizardToolbar(toolbar: Toolbar, config: WizardNavBarConfig?, showForward: Boolean, isFinal: Boolean) {
    if (config == null) return
    val tint = config.style.iconColor
    toolbar.title = if (config.hideTitle) null else config.configuredTitle ?: config.defaultTitle
    toolbar.navigationIcon = if (config.hideUpNavigationIcon) null else tinted(Icon.ARROW_LEFT.loadDefaultDrawable(toolbar.context), tint)
    toolbar.setNavigationOnClickListener { config.backwardNavigationCallback.invoke(toolbar) }
    toolbar.menu.clear()
    if (showForward) {
        val item = toolbar.menu.add(0, 0, 0, config.style.okLabel)
        if (!isFinal) item.icon = tinted(Icon.ARROW_RIGHT.loadDefaultDrawable(toolbar.context), tint)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener {
            config.forwardNavigationCallback.invoke(toolbar)
            true
        }
    }
}

/** A wizard step's app bar, in the bar colour of its style. */
fun bindWizardAppBar(appBar: AppBarLayout, config: WizardNavBarConfig?) {
    if (config == null) return
    appBar.setBackgroundColor(config.style.barColor)
}
