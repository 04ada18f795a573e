/*
 * Clears every stored notification through the view model's repository, and can be passed as a
 * coroutine block.
 */
package app.notifications4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body of the menu's "Clear all". */
class ClearNotificationsAction(
    private val viewModel: NotificationCenterViewModel,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        this.viewModel.repository.clearAll()
    }
}
