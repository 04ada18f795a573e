/*
 * On invocation, passes the view model's analytics to sendUnlockEvent and suspends until that
 * returns.
 */
package app.notifications4

class BecameVisibleAction(private val viewModel: NotificationCenterViewModel) {
    suspend operator fun invoke() {
        val analytics = this.viewModel.appContext.analytics
        this.viewModel.sendUnlockEvent(analytics);
    }
}
