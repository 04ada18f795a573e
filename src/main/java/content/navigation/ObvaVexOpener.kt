/*
 * Opens the ObvaVex screen for a content node. It asks the navigation config for a
 * profiles-collection context, marks that context to hide the tab bar, wraps it in a navigation
 * bundle and navigates on the main thread. If no context comes back, it logs an error and returns
 * without navigating.
 */
package content.navigation

import android.os.Bundle
import android.util.Log
import android.view.View
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.util3.CommonUtils
import util.FragmentUtils
import context.ComponentContext
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObvaVexOpener(
    private val navigation: ContentNavigation,
    private val content: ContextNode,
    private val view: View,
) {
    suspend fun open() {
        val context: ComponentContext? =
            navigation.config.navConfig.getProfilesCollectionContext(content)
        if (context == null) {
            Log.e("ContentNavigation", "Error getting ObvaVex context, or feature is disabled")
            return
        }
        context.shouldHideTabBar = true
        val bundle = Bundle()
        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(context.toParcelable(), null),
        )
        // The navigation call runs on the main dispatcher because open is a suspend function and
        // its caller's dispatcher is not fixed.
        withContext(Dispatchers.Main) {
            FragmentUtils.navigateTo(
                navController = CommonUtils.findNavController(view),
                R.id.to_obvaVexFragment,
                bundle,
            )
        }
    }
}
