/*
 * Runs a queued messenger send inside a background worker. It reads the JSON message body and
 * conversation id from the work input, builds a messenger client from the app component, uploads
 * qualifying local image attachments, and then posts the message. Attachments are handled one by
 * one before the post, so an upload failure can end the work early. HTTP errors from the post
 * become WorkManager results: server errors retry and all other codes fail.
 */
package reporter2

import android.net.Uri
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.article.blocks.MediaType
import app.config.RetrofitServiceFactory
import app.util.AnalyticsUtils
import app.json.selectValue as jsonValue
import app.json.moshi
import app.messenger2.MessengerClient
import app.messenger2.UploadImageCoroutine
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageBodyJsonAdapter
import retrofit2.HttpException

internal suspend fun MessengerWorker.doWorkInBackground(params: WorkerParameters): Result {
    val payload = params.inputData.getString("MSG_BODY")
    val requestBody: NewMessageBody? = if(payload == null) null else NewMessageBodyJsonAdapter(moshi).fromJson(payload)
    val conversationId =  params.inputData.getString("CONVERSATION_ID")
    // A missing body or conversation id cannot become valid on a later attempt, so the work fails
    // at once with no retry.
    if (requestBody == null || conversationId == null) {
        return Result.Failure()
    }
    val appComponent =  AnalyticsUtils.getAppComponent(appContext)
    val retrofitFactory = RetrofitServiceFactory.Builder.createDefault(
        appComponent.notifications,
        appComponent.dispatcher,
        appComponent.authStore, 0
    )
    val client = MessengerClient(
        appComponent.networkClient,
        retrofitFactory,
        appComponent.database,
        appComponent.syncScheduler,
    )

    try {
        // A null or empty list sends no attachments at all. Otherwise a list is sent, and it may
        // be empty if no entry yields an upload result.
        val attachments = if (requestBody.attachments.isNullOrEmpty()) {
            null
        } else {
            val mappedAttachments = mutableListOf<Map<String, Any?>>()
            // Entries that are not local images, or whose url, type or upload result is missing,
            // are skipped silently instead of failing the send.
            requestBody.attachments.forEach {
                // Only uploaded local images end up in the attachments that are sent
                val urlStr = jsonValue("url", it, true).asType(String::class.java, false) ?: return@forEach
                // Check if it's a local file and should be uploaded
                val isLocal = jsonValue("isLocal", it, true).asType(Boolean::class.javaObjectType, false) ?: false
                if (!isLocal) {
                    return@forEach
                }
                // Check type and only handle IMAGE types
                val type = jsonValue("type", it, true).asType(String::class.java, false) ?: return@forEach
                if (MediaType.MediaTypeLookup.get(type) != MediaType.IMAGE) {
                    return@forEach
                }
                val removeAfterUpload =
                    jsonValue("deleteMediaAfterUpload", it, true).asType(Boolean::class.javaObjectType, false) ?: false
                try {
                    val uri = Uri.parse(urlStr) ?: return@forEach
                    val result = UploadImageCoroutine(appContext, uri, client, conversationId, removeAfterUpload).run()
                    if (result != null) {
                        mappedAttachments.add(
                            mapOf(
                                "type" to "image",
                                "data" to result,
                            )
                        )
                    }
                } catch (e: Throwable) {
                    Log.e("MessengerWorker", "Error uploading media", e)
                    // Without message text there is nothing left to send, so the work fails
                    if (requestBody.message.isNullOrBlank()) {
                        Log.e("MessengerWorker", "Work ${params.id} failed", e)
                        if (removeAfterUpload) {
                            Uri.parse(urlStr)?.let { uri ->
                                appContext.contentResolver.delete(uri, null, null)
                            }
                        }
                        // Removes the stored message tied to this work id so it does not remain in
                        // the database after the failure.
                        AnalyticsUtils.getAppComponent(appContext).database.messageDao()
                            .deleteByWorkId(params.id.toString())
                        return Result.Failure()
                    }
                    // Otherwise the message is still sent without this attachment
                }
            }
            mappedAttachments
        }

        // The worker's own id is passed as workUUID, which links the posted message to this work.
        client.createNewConversationMessage(
            body = NewMessageBody(
                message = requestBody.message,
                meta = requestBody.meta,
                attachments = attachments,
            ),
            conversationId = conversationId,
            workUUID = params.id,
        )
        return Result.Success()
    } catch (e: HttpException) {
        Log.e("MessengerWorker", "Work ${params.id} failed", e)
        // For example, code 503 gives Retry, 498 gives a Failure carrying ERROR_CODE 498 in its
        // output data, and 404 gives a plain Failure. Exceptions other than HttpException are not
        // caught here and leave the function.
        when (e.code()) {
            in 500..599 -> {
                return Result.Retry()
            }
            498 -> {
                return Result.Failure(
                    workDataOf("ERROR_CODE" to e.code())
                )
            }
            else -> {
                return Result.Failure()
            }
        }
    }
}
