/*
 * Deletes the channel's notifications and marks the returned ids read only when autoMarkAsRead is
 * true and ads are enabled; always sends the unlock event.
 */
package app.agenda

suspend fun ArticleViewModel.becameVisibleCoroutine() {
    val userOverride = autoMarkAsRead.d() == true && context.appConfig.getAdsConfig().isEnabled()

    if (userOverride) {
        context.sessionStore.notifications().markAsRead(context.database.contentNotificationDao().deleteById(context.channel.id).map { it.id })
    }
    sendUnlockEvent(context.analytics)
}
