/*
 * Passes the view model and its context's analytics to sendUnlockEvent on invoke.
 */
package plugin

import app.ui.sendUnlockEvent

class PluginBecameVisibleCoroutine(
    private val viewModel: PluginViewModel,
) {
    suspend fun invoke() {
        val analytics = viewModel.context.getAnalytics()
        sendUnlockEvent(viewModel, analytics)
    }
}
