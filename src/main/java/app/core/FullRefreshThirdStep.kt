/*
 * Refreshes the schedule syncer unless the remote flag enableSchedule is false; a missing flag
 * counts as enabled.
 */
package app.core

import app.json.findValue

private fun CoreApplicationModel.remoteFlag(key: String, default: Boolean) =
    getRemoteConfigClient()?.getLocaleSettings()?.getSettings()?.let { findValue(key, it, true) as Boolean? } ?: default

suspend fun fullRefreshThirdStep(model: CoreApplicationModel) {
    if (model.remoteFlag("enableSchedule", true)) model.scheduleSyncer.value.refresh()
}
