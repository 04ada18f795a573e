package analytics

import android.content.Context
import android.util.Log
import app.config.HttpUtils
import app.core.CoreApplicationModel
import com.renmetix.androidcore.engine.database.CoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Analytics(
    private val database: CoreDatabase,
    private val syncApi: CoreApplicationModel?,
    private val appContext: Context
) {

    /**
     * Stores [change] in the local database, with its online placeholder filled in,
     * and triggers a sync afterwards when [sync] is set.
     */
    suspend fun add(change: AnalyticsEventData, sync: Boolean) = withContext(Dispatchers.IO) {
        Log.d("Analytics", "Preparing change for sync: $change")
        // The quoted "{online}" placeholder is replaced by a bare 1 or 0, so the stored JSON holds
        // a number rather than a string.
        change.jsonValue = change.jsonValue.replace(
            "\"{online}\"",
            if (HttpUtils.isNetworkAvailable(appContext)) "1" else "0"
        )
        // The change is inserted before the sync starts, so that sync can pick it up. Without
        // syncApi, events are only stored.
        database.analyticsEventDao.insert(change)
        if (sync) {
            syncApi?.syncAllEventsIfNeeded()
        }
    }
}
