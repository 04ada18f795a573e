/*
 * Re-queues message posts whose work failed. It removes the stored rows for the given work ids,
 * enqueues a new post for each row that has text and a sender, and then passes the removed rows
 * back to the dao.
 */
package reporter2

import android.content.Context
import android.util.Log
import app.util.AnalyticsUtils.getAppComponent
import app.json.moshi
import androidx.work.WorkInfo as InfoItem
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * Posts the stored messages of the given failed work again and then removes them from the database.
 */
suspend fun MessengerWorker.MessengerCompanion.retryFailedMessagePostRequests(context: Context, failedMessages: List<InfoItem>) {
    val feedDao =
        getAppComponent(context).database.messagePostDao()
    val deleted =
        feedDao.deleteChannelsByIds(failedMessages.map { it.id.toString() })
    // When no stored row matched those ids there is nothing to retry, so the adapter is never
    // built.
    if (deleted.isEmpty()) {
        return
    }

    val adapter: JsonAdapter<List<Map<String, Any?>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Map::class.java,
            ),
        )
    Log.i("MessengerWorker", "Retry ${deleted.size} previously failed message post(s)")
    deleted.forEach { msg ->
        if (msg.message != null && msg.fromId != null) {
            enqueueMessagePost(
                body = NewMessageBody(
                    message = msg.message,
                    meta = msg.meta,
                    attachments = msg.attachments?.let { adapter.fromJson(it) },
                ),
                conversationId = msg.conversationId,
                senderId = msg.fromId,
                context = context,
            )
        }
    }
    feedDao.updateChannels(deleted)
}
