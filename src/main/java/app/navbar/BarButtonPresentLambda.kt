/*
 * Suspending callable that builds navigation arguments from the host and extra values, then runs a
 * channel-order open action on the main thread.
 */
package app.navbar

import android.view.View
import content.navigation.ContentNavigation
import content.navigation.OpenChannelOrderAction
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class BarButtonPresentLambda(
    private val host: ContextNode,
    private val view: View,
    private val extras: Map<String, Any?>
) {
    suspend operator fun invoke() {
        coroutineScope {
            // The created data source is not kept; only the call runs.
            host.createDataSource()
            val arguments = ContentNavigation.createBundle(host, extras)
            // The action is given a View, so it runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                OpenChannelOrderAction(view, arguments, null).invoke(Unit, null)
            }
        }
    }
}
