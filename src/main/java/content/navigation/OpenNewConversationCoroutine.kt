/*
 * Starts a new personal conversation. It asks the ObvaVex configuration for a profiles-collection
 * context under the given node, marks that context to hide the tab bar, and packs it with null
 * params into a bundle under navDestinationVariables. It then navigates to the new conversation
 * screen on the main thread.
 */
package content.navigation

import android.os.Bundle
import android.util.Log
import android.view.View
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenNewConversationCoroutine(
    private val view: View,
    private val navigation: ContentNavigation,
    private val contextNode: ContextNode,
) {

    suspend fun run() {
        // A null context means ObvaVex failed or is disabled; nothing opens and only a log
        // line is left.
        val context = navigation.config.getObvaVexConfiguration()
            .getProfilesCollectionContext(contextNode)
        if (context == null) {
            Log.e("ContentNavigation", "Error getting ObvaVex context, or feature is disabled")
            return
        }

        // The flag is set before the context is parcelled into the bundle below.
        context.shouldHideTabBar = true

        val bundle = Bundle().apply {
            putParcelable(
                "navDestinationVariables",
                NavDestinationVariables(
                    context = context.toParcelable(),
                    params = null,
                )
            )
        }

        // Only the navigation call switches to the main thread; the configuration lookup runs on
        // the caller's dispatcher.
        withContext(Dispatchers.Main) {
            NewPersonalConversationNavigation(view, bundle).run()
        }

    }
}
