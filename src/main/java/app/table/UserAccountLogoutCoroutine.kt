package app.table

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SettingsPage.logout() {
    // When logout isn't possible, a login prompt is shown instead.
    if (context.services.app.dispatcher.isLoggedIn()) {
        context.sessionStore.performLogout()
    } else {
        context.sessionStore.promptLogin(null)
    }
}

/**
 * The account button's coroutine body, which LogoutAction starts in the activity's scope.
 */
class UserAccountLogoutCoroutine(private val page: SettingsPage, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = page.logout()
}
