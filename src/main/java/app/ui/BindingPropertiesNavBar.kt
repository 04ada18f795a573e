@file:JvmName("BindingPropertiesKt")
@file:JvmMultifileClass

package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import app.navbar.NavBarItem
import app.navbar.NavigationBarConfig
import app.theme2.Icon
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

// The binding adapters of a screen's collapsing navigation bar (default_collapsing_navbar and the bars like it).

private fun Context.componentActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.componentActivity()
    else -> null
}

/** The bar opens expanded when it has an expanded image to show, else collapsed. */
fun setAppBarExpanded(appBar: AppBarLayout, config: NavigationBarConfig?) {
    if (config == null) return
    appBar.setExpanded(config.expandedImage != null, false)
}

/**
 * The collapsing part of the bar: in the bar colour of its style; it carries the title itself only while an expanded
 * image is shown (the toolbar carries it otherwise).
 */
fun bindCollapsingToolbar(collapsingToolbar: CollapsingToolbarLayout, config: NavigationBarConfig?) {
    if (config == null) return
    collapsingToolbar.setContentScrimColor(config.style.barColor)
    collapsingToolbar.isTitleEnabled = config.expandedImage != null && !config.hideTitle
    collapsingToolbar.title = if (config.hideTitle) null else config.configuredTitle ?: config.defaultTitle
}

/**
 * The toolbar: no title when hidden, else the configured title, else the default one; the up icon unless the back
 * button is hidden, its clicks going back in the activity; one action per button of the bar, its clicks handed to
 * the button's own click.
 */
fun bindToolbar(toolbar: Toolbar, config: NavigationBarConfig?) {
    if (config == null) return
    val tint = config.style.iconColor
    toolbar.title = if (config.hideTitle) null else config.configuredTitle ?: config.defaultTitle
    toolbar.navigationIcon = if (config.hideBackButton) null
    else Icon.ARROW_LEFT.loadDefaultDrawable(toolbar.context)?.mutate()?.also { it.setTint(tint) }
    toolbar.setNavigationOnClickListener { toolbar.context.componentActivity()?.onBackPressedDispatcher?.onBackPressed() }
    toolbar.menu.clear()
    config.buttons.forEachIndexed { index, button ->
        val icon: Icon?
        val label: String?
        val onClick: ((android.view.View) -> Unit)?
        when (button) {
            is NavBarItem.IconButtonItem -> { icon = button.icon; label = button.label; onClick = button.onClick }
            is NavBarItem.ButtonMenuItem -> { icon = button.icon; label = button.label; onClick = button.onClick }
            else -> return@forEachIndexed
        }
        val item = toolbar.menu.add(0, index, index, label)
        item.icon = icon?.loadDefaultDrawable(toolbar.context)?.mutate()?.also { it.setTint(tint) }
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        item.setOnMenuItemClickListener {
            onClick?.invoke(toolbar)
            true
        }
    }
}

/** A screen's app bar: in the bar colour of its style, gone while the bar is hidden. */
fun bindAppBar(appBar: AppBarLayout, config: NavigationBarConfig?) {
    if (config == null) return
    appBar.setBackgroundColor(config.style.barColor)
    appBar.visibility = if (config.hideBar) android.view.View.GONE else android.view.View.VISIBLE
}
