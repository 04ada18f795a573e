/*
 * Sends the view model's unlock event, passing the analytics object taken from its context.
 */
package app.settings

import app.ui.sendUnlockEvent
import app.settings.PreferenceLoaderViewModel as SettingsViewModel
import kotlinx.coroutines.coroutineScope

suspend fun becameVisible(vm: SettingsViewModel): Unit = coroutineScope {
    vm.sendUnlockEvent(vm.context.getAnalytics())
}
