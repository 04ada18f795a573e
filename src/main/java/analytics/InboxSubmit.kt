package analytics

import com.renmetix.androidcore.engine.analytics.InboxUpdate

/**
 * Throws when the configuration has no baseUrl, and the cast assumes createService returns an
 * InboxApi.
 */
suspend fun AnalyticsComponent.submit(
    update: InboxUpdate
) {
    (tracker.createService(
        InboxApi::class.java,
        settings.getConfiguration().baseUrl!!) as InboxApi)
        .postUpdate(update)
}
