package app.navbar

/**
 * The navigation bar of a screen from its bar style (NavigationBarBuilder.buildConfig with the
 * defaults for the arguments not given).
 */
fun NavigationBarBuilder.buildConfig(
    title: String? = null,
    expandedImage: Boolean = false,
    customStyle: BarStyle? = null,
    hideBackButton: Boolean = false
): NavigationBarConfig = NavigationBarBuilder.buildConfig(this, title, expandedImage, customStyle, hideBackButton, 0)
