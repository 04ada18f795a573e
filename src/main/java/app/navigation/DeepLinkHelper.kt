package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator

/**
 * Takes over navigations whose destination is not shown by the navigator itself: fragment
 * destinations by their class name (ConditionalFragmentNavigator), activity destinations by the
 * deep link they carry (DeepLinkActivityNavigator).
 */
interface DeepLinkHelper {
    fun canHandle(className: String): Boolean

    fun handle(entry: NavBackStackEntry, extras: ActivityNavigatorExtras?, className: String)

    fun isDeepLink(url: String): Boolean

    fun navigate(entry: NavBackStackEntry, extras: ActivityNavigatorExtras?, url: String)
}

/**
 * Navigator extras for a navigation the [DeepLinkHelper] may take over; [extras] are the plain
 * extras handed on when the navigator navigates itself.
 */
class ActivityNavigatorExtras(val extras: Navigator.Extras? = null) : Navigator.Extras
