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

/** A copy of the bar with the given fields replaced (the others kept), as a data class copy. */
fun NavigationBarConfig.copy(
    defaultTitle: String? = this.defaultTitle,
    configuredTitle: String? = this.configuredTitle,
    logo: app.theme2.LocalImageResource? = this.logo,
    hideTitle: Boolean = this.hideTitle,
    buttons: List<NavBarItem> = this.buttons,
    style: BarStyle = this.style,
    hideBar: Boolean = this.hideBar,
    imageStyle: ImageStyleConfig? = this.imageStyle,
    expandedImage: androidx.lifecycle.LiveData<String>? = this.expandedImage,
    customNavBar: CustomNavBar? = this.customNavBar,
    hideBackButton: Boolean = this.hideBackButton
): NavigationBarConfig = NavigationBarConfig(
    defaultTitle, configuredTitle, logo, hideTitle, buttons, style, hideBar, imageStyle, expandedImage, customNavBar,
    hideBackButton
)
