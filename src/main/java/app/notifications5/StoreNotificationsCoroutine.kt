/*
 * Applies a local store step in order: deleteCollectionProfiles for the given ids first, then
 * insertConversations for the given entities.
 */
package app.notifications5

import app.article.ContentNotificationEntity

internal class StoreNotificationsCoroutine(
        private val ids: List<Long>,
        private val client: NotificationCenterClient,
        private val notifications: List<ContentNotificationEntity>
) {
    suspend operator fun invoke() {
        // Each DAO call is skipped when its list is empty.
        if (ids.isNotEmpty()) {
            client.dao().deleteCollectionProfiles(ids)
        }
        if (notifications.isNotEmpty()) {
            client.dao().insertConversations(notifications)
        }
    }
}
