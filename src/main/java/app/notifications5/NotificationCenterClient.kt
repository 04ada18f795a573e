package app.notifications5

import app.article.ContentNotificationEntity
import app.config.RetrofitServiceFactory
import app.database.dao.ContactDao2
import app.settings2.PreferencesStore
import com.renmetix.androidcore.engine.database.CoreDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the local notification center rows in step with the platform's notifications endpoint.
 */
class NotificationCenterClient(
    private val preferencesStore: PreferencesStore,
    private val serviceFactory: RetrofitServiceFactory,
    private val database: CoreDatabase
) {
    private val mutex = Mutex()

    fun dao(): ContactDao2 = database.contentNotificationDao()

    private fun api(): NotificationCenterApi =
        serviceFactory.create(NotificationCenterApi::class.java, preferencesStore.configuration.baseUrl!!)

    /** Runs [block] while holding the client's lock, so refreshes run one after another. */
    suspend fun <T> locked(block: suspend () -> T): T = mutex.withLock { block() }

    /**
     * Fetches the notifications and stores them. Rows the response holds again are replaced;
     * with invalidate every stored row is dropped first.
     */
    suspend fun refresh(invalidate: Boolean) = locked {
        val response = api().fetchNotifications()
        storeNotifications(response.notifications.mapNotNull { ContentNotificationEntity.createFromNotification(it) }, invalidate)
    }

    /** Deletes every notification on the platform, then the stored ones. */
    suspend fun clearAll() = locked {
        api().deleteNotifications()
        dao().deleteCollectionProfiles(dao().getStoredNotifications())
    }

    suspend fun storeNotifications(notifications: List<ContentNotificationEntity>, invalidate: Boolean) {
        val stored = dao().getStoredNotifications()
        val newIds = notifications.map { it.id }
        val ids = if (invalidate) stored else stored.filter { it in newIds }
        StoreNotificationsCoroutine(ids, this, notifications)()
    }
}
