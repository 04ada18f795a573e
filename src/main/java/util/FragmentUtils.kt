package util

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Navigation helpers shared by the screens. */
object FragmentUtils {
    /** Navigates navController to a destination or action id, with args and options. */
    @JvmStatic
    @JvmOverloads
    fun navigate(navController: NavController, id: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
        navController.navigate(id, args, navOptions)
    }

    @JvmStatic
    fun navigateTo(navController: NavController, id: Int, args: Bundle?) = navigate(navController, id, args)
}
