package analytics

import com.renmetix.androidcore.engine.analytics.InboxUpdate

/**
 * Throws when the configuration has no apiBaseUrl, and the cast assumes getService returns an
 * InboxApi.
 */
suspend fun InboxClient.submit(
    update: InboxUpdate
) {
    (tracker.getService(
        InboxApi::class.java,
        settings.getConfiguration().apiBaseUrl!!) as InboxApi)
        .postUpdate(update)
}
