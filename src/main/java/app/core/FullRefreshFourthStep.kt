/*
 * Runs a fixed series of sync and refresh calls on the model. Remote-config flags read from the
 * locale settings switch several of these calls on or off.
 */
package app.core

import app.json.findValue

/**
 * Gives back the default when the client, locale settings, settings or found value is null.
 */
private fun CoreApplicationModel.remoteFlag(key: String, default: Boolean) =
    getRemoteConfigClient()?.getLocaleSettings()?.getSettings()?.let { findValue(key, it, true) as Boolean? } ?: default

suspend fun fullRefreshFourthStep(model: CoreApplicationModel) {
    model.syncSteps()
    if (model.remoteFlag("enableWidgets", false)) {
        model.profileLoader.value.refresh()
    } else {
        // When widgets are disabled, the profile loader's hash file is deleted if it exists.
        val file = model.profileLoader.value.hashStore.file
        if (file.exists()) file.delete()
    }
    model.syncOutbox()
    if (model.remoteFlag("enableTaxonomy", true)) {
        model.contentSync.value.sync()
    }
    // Events sync only when an ads config exists and reports itself enabled.
    model.getRemoteConfigClient()?.getAdsConfig()?.let { if (it.isEnabled()) model.getEventsRepository().syncEvents(true) }
    model.syncInboxAndProfiles()
    if (model.remoteFlag("enableInAppAlerts", false)) {
        model.stateLoader.value.refresh()
    }
    model.deviceInfo.refreshData()
}
