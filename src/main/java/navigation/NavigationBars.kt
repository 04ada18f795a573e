package navigation

import app.navbar.BarStyle
import app.navbar.NavigationBarBuilder
import app.navbar.NavigationBarConfig

/**
 * The navigation bar a page shows, built from its style: the title (or none), the expanded image
 * bar, a given bar style (theme) and the back button (see NavigationBarBuilder.buildConfig).
 */
fun buildNavigationBar(
    style: NavigationBarBuilder,
    title: String?,
    expandedImage: Boolean = false,
    theme: BarStyle? = null,
    hideBackButton: Boolean = false
): NavigationBarConfig = NavigationBarBuilder.buildConfig(style, title, expandedImage, theme, hideBackButton, 0)
