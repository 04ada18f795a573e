/*
 * Passes the view model and its appContext analytics to BaseViewModel.sendUnlockEvent, nothing
 * more.
 */
package app.conversation.controls

import app.ui.BaseViewModel

class BecameVisibleLoad(private val viewModel: DetectedActivityViewModel) {
    suspend fun invokeSuspend() {
        val analytics = viewModel.appContext.analytics
        BaseViewModel.sendUnlockEvent(viewModel, analytics)
    }
}
