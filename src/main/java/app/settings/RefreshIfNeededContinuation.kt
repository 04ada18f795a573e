package app.settings

import app.settings.PreferenceLoaderViewModel as SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

// Failures of the refresh are swallowed.
suspend fun refreshIfNeeded(vm: SettingsViewModel): Unit = coroutineScope {
    // Any exception, cancellation included, ends in a discarded Result, so callers never see it.
    runCatching { vm.context.getSessionStore().initiateFullRefresh(false) }
}

/**
 * The coroutine body the settings screen starts when the user's data changed.
 */
class RefreshIfNeededContinuation(private val vm: SettingsViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshIfNeeded(vm)
    }
}
