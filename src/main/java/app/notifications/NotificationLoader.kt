package app.notifications

import app.article.ContentNotificationEntity
import app.core.CoreApplicationModel
import app.notifications5.NotificationCenterClient
import com.renmetix.androidcore.CoreApplication

/**
 * The app model's notification center: refreshes the stored notifications from the platform and
 * stores notifications as read.
 */
class NotificationLoader(private val model: CoreApplicationModel) {
    private val client by lazy {
        val app = model.getApplication<CoreApplication>().appComponent
        NotificationCenterClient(app.networkClient, app.platformServices, app.database)
    }

    suspend fun refresh() = client.refresh(invalidate = false)

    /** Fetches the notifications; with invalidate the stored ones the platform no longer has are dropped. */
    suspend fun load(invalidate: Boolean) = client.refresh(invalidate)

    /** Deletes every notification on the platform and the stored ones. */
    suspend fun clearAll() = client.clearAll()

    /** The unread notifications among these ids are stored again as read. */
    suspend fun markAsRead(ids: List<Long>) {
        val dao = client.dao()
        val read = dao.insertMessages(ids).map {
            ContentNotificationEntity(it.id, it.type, it.cdate, it.channelId, it.articleId, true, it.data, it.aggregation, it.count)
        }
        dao.updateProfiles(ArrayList(read))
    }
}
