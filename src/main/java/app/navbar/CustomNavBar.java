package app.navbar;

/**
 * A custom navigation bar that a screen can show in place of the standard one
 * (NavigationBarConfig.customNavBar, bound by the avatar row). The screens of the app set none.
 */
public class CustomNavBar {
}
