/*
 * Passes this view model and its host's analytics to sendUnlockEvent.
 */
package index

import app.ui.BaseViewModel

suspend fun IndexViewModel.becameVisible() {

    val hostAnalytics = host.analytics
    BaseViewModel.sendUnlockEvent(this, hostAnalytics)
}
