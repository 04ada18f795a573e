/*
 * Wipes local app state on logout. The WebView cache and history are cleared on the calling
 * thread. A GlobalScope IO coroutine then resets the stored profile and preferences, empties every
 * Room table, recreates the data directory, cancels scheduled work and notifications, clears web
 * storage and cookies, and finally calls the modules manager's clearData. clearData returns before
 * that cleanup finishes.
 */
package app.logout

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.appcompat.widget.m_2
import androidx.lifecycle.a1_2
import androidx.room.withTransaction
import androidx.work.WorkManager
import app.contract.ModulesManager
import app.notifications.NotificationHelper
import app.notifications2.MessengerNotificationsManager
import app.plugin.PluginConfigReader
import app.settings2.PreferencesStore
import app.settings2.ReadArticlesStore
import app.user.profile.UserProfileRepository
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.engine.database.CoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class DataCleaner(
    private val context: Context,
    private val database: CoreDatabase,
    private val dataDir: File,
    private val userSession: UserProfileRepository,
    private val accountStore: m_2,
    private val contentCache: PreferencesStore,
    private val pluginStore: PluginConfigReader,
    private val articlePrefs: ReadArticlesStore,
    private val sessionClearer: ModulesManager,
) {
    fun clearData() {
        // A throwaway WebView gives access to the per-application WebView cache, and it runs here
        // rather than on the IO dispatcher.
        WebView(context).apply {
            clearCache(true)
            clearHistory()
        }
        GlobalScope.launch(Dispatchers.IO) {
            userSession.saveProfile(null)
            accountStore.n(null)
            contentCache.resetConfiguration()
            articlePrefs.store.edit().putStringSet("readArticles", null).apply()
            articlePrefs.cachedArticles = null
            a1_2.i(articlePrefs.readArticles, articlePrefs.getReadArticles())
            pluginStore.preferences.edit().putString("pluginEntryPointUrl", null).apply()

            database.withTransaction {
                database.clearAllTables()
            }

            // Deleting and then recreating leaves dataDir existing but empty. mkdir creates only
            // the last directory level and returns false instead of throwing.
            dataDir.deleteRecursively()

            dataDir.mkdir()
            WorkManager.getInstance(context).cancelAllWork()

            val notificationsManager = NotificationHelper(context)
            notificationsManager.notificationManager.cancelAll()

            // Two of these ids are hashes of channel id strings. An exception from any cancel
            // skips the rest of this block, is logged, and the remaining cleanup still runs.
            runCatching {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(-1384138496)
                manager.cancel(context.getString(R.string.comments_notification_channel_id).hashCode())
                manager.cancel(context.getString(R.string.notification_center_channel_id).hashCode())
            }.onFailure {
                Log.w("NotificationsManager", "Error cancelling notification center notifications", it)
            }

            MessengerNotificationsManager(context).cancelChatNotifications()

            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            sessionClearer.clearData(context)
        }
    }
}
