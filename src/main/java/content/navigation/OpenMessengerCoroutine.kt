/*
 * Opens a messenger conversation by id. If the channel is stored, it is wrapped in a
 * ConversationContext whose parent is the given MessengerContext, and the app navigates to the
 * conversation screen. Otherwise the app navigates to the messenger screen using the
 * MessengerContext itself. Both branches put a NavDestinationVariables under the key
 * navDestinationVariables; it holds the parcelled context and the extras serialised to JSON. Only
 * the navigation step switches to the main thread.
 */
package content.navigation

import android.os.Bundle
import android.view.View
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ConversationContext
import context.MessengerContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenMessengerCoroutine(
    private val navigation: ContentNavigation,
    private val conversationId: String,
    private val context: MessengerContext,
    private val extras: Map<String, Any?>?,
    private val view: View,
) {
    /**
     * Main entry point to launch the coroutine. Loads channel from database,
     * but if it failed loads messengerFragment as a fallback option.
     */
    suspend fun run() {
        val channel = navigation.database.channelDao2().findChannel(conversationId)
        if (channel != null) {
            // This local context shadows the constructor's context, so parent = this.context is
            // needed to reach the messenger context.
            val context = ConversationContext(
                conversation = channel,
                parent = this.context
            ).apply {
                // The tab bar is hidden only for the conversation screen; the fallback branch
                // leaves the messenger context's flag untouched.
                shouldHideTabBar = true
            }
            // Null extras give null params rather than empty JSON; otherwise the map is serialised
            // with the shared Moshi adapter for app.json.mapType.
            val bundle = Bundle().apply {
                putParcelable(
                    "navDestinationVariables",
                    NavDestinationVariables(
                        context = context.toParcelable(),
                        params = extras?.let { app.json.moshi.adapter<Map<String, Any?>>(app.json.mapType).toJson(it) },
                    )
                )
            }
            navigateConversation(bundle)
        } else {
            // Here context is the constructor's MessengerContext, because the shadowing local
            // exists only inside the if branch.
            val bundle = Bundle().apply {
                putParcelable(
                    "navDestinationVariables",
                    NavDestinationVariables(
                        context = context.toParcelable(),
                        params = extras?.let { app.json.moshi.adapter<Map<String, Any?>>(app.json.mapType).toJson(it) },
                    )
                )
            }
            navigateMessengerFragment(bundle)
        }
    }

    /**
     * Navigates to MessengerConversationNavigation on MainThread
     */
    private suspend fun navigateConversation(bundle: Bundle) {
        withContext(Dispatchers.Main) {
            MessengerConversationNavigation(view, bundle).run()
        }
    }

    /**
     * Navigates to MessengerFragmentNavigation on MainThread
     */
    private suspend fun navigateMessengerFragment(bundle: Bundle) {
        withContext(Dispatchers.Main) {
            MessengerFragmentNavigation(view, bundle).run()
        }
    }
}
