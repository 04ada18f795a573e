/*
 * Runs a pull to refresh in one of two modes, chosen by shouldHideTabBar, and runCatching keeps a
 * thrown failure from leaving this call.
 */
package app.notifications4

import androidx.lifecycle.a1_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body of the notification list's pull to refresh. */
class RefreshAction(
    private val viewModel: NotificationCenterViewModel,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        runCatching {
            if (!this.viewModel.appContext.shouldHideTabBar) {
                this.viewModel.appContext.sessionStore.initiateFullRefresh(false);
            } else {
                a1_2.i(viewModel.refreshingState, true)
                try {
                    viewModel.repository.load(true)
                } finally {
                    a1_2.i(viewModel.refreshingState, false)
                }
            }
        }
    }
}
