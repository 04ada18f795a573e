/*
 * Posts chat messages through WorkManager and shows them locally right away. enqueueMessagePost
 * serializes the message body to JSON and builds a network-constrained request. It then stores a
 * temporary ChatMessage keyed by the request's UUID, moves the conversation's cdate forward and
 * enqueues the request. Every post shares one unique work name, so posts run one after another in
 * the order they were enqueued. doWork only moves doWorkInBackground onto the IO dispatcher.
 */
package reporter2

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.util.AnalyticsUtils
import app.article.ChatMessage
import app.article.TagSource
import androidx.lifecycle.a1_2
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageBodyJsonAdapter
import com.renmetix.androidcore.engine.workers.CoreWorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeUnit

class MessengerWorker(
    val appContext: Context
) {
    suspend fun doWork(
        parameters: WorkerParameters
    ): ListenableWorker.Result {
        return withContext(Dispatchers.IO) {
            doWorkInBackground(
                parameters
            )
        }
    }

    companion object MessengerCompanion {

        suspend fun enqueueMessagePost(
            body: NewMessageBody,
            conversationId: String,
            senderId: String,
            context: Context
        ) {
            val gitB = AnalyticsUtils.getInstance(context).database

            val moshi = app.json.moshi
            val newMessageBodyJson = NewMessageBodyJsonAdapter(moshi).toJson(body)
            val inputData = workDataOf(
                "MSG_BODY" to newMessageBodyJson,
                "CONVERSATION_ID" to conversationId,
                "SENDER_ID" to senderId
            )

            val constraints = Constraints.Builder()
                .apply { setRequiredNetworkType(NetworkType.CONNECTED) }.build()

            val workRequest = OneTimeWorkRequestBuilder<CoreWorkManager>().apply {
                setInputData(inputData)
                setConstraints(constraints)
                addTag("POST_MESSAGE")
                // The constraint holds the post until there is a network. No initial delay: WorkManager
                // refuses to build an expedited request that is delayed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }.build()

            // inserting temporary message
            val id = workRequest.id.toString()
            val date = Date()
            val metaData = body.meta
            val msg = ChatMessage(
                id,
                conversationId,
                senderId,
                TagSource.USER,
                date,
                body.message,
                metaData,
                body.attachments?.let { a1_2.c0(it) },
                workUUID = workRequest.id
            )
            // Inserted before enqueueing, so the message is in the database before the post has
            // run.
            gitB.messageDao().insertChannels(listOf(msg))
            // update conversation timestamp
            val conversation = gitB.conversationDao().findChannel(conversationId)
            // If the conversation is not found, only its timestamp update is skipped; the message
            // is still stored and posted.
            conversation?.let {
                val updated = it.copy(cdate = msg.cdate)
                gitB.conversationDao().insertChannel(updated)
            }
            // APPEND_OR_REPLACE adds this request to the end of the existing POST_MESSAGE chain,
            // or starts a new chain if the previous one failed or was cancelled, so one failed
            // post does not block later ones.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "POST_MESSAGE",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
        }
    }
}
