package app.settings

import kotlinx.coroutines.coroutineScope

// Failures of the refresh are swallowed.
suspend fun refreshIfNeeded(vm: SettingsViewModel): Unit = coroutineScope {
    // Any exception, cancellation included, ends in a discarded Result, so callers never see it.
    runCatching { vm.context.getSessionStore().sendStateFor(false) }
}
