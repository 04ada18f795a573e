/*
 * Builds and queues one outgoing message. A draft conversation is created first. Then the text, an
 * optional reply payload and the composer item go into a message body that a background worker
 * posts. Afterwards the view model adopts any new conversation and clears its reply and image
 * state. Any failure shows an error dialog instead.
 */
package app.messenger

import android.util.Log
import reporter2.MessengerWorker
import app.config.rethrow as executeRethrowing
import app.util.updateValue
import app.json.toJsonString as toJson
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMessageWorkLambda(private val viewModel: ConversationViewModel, private val messageText: String) {
    suspend fun run() {
        try {

            val newConversation = if (!viewModel.appContext.isDraftConversation()) {
                null
            } else {
                // Runs before the body is built so the new conversation's id can address the
                // message; a throw here skips everything and ends in the catch below.
                executeRethrowing(CreateConversationLambda(viewModel)::run)
            }
            val newMessage = messageText
            // replyMessage holds a pair whose first part is the message being replied to; no
            // selection means no reply payload.
            val replyToMessage = viewModel.replyMessage.value?.let {
                val message = it.first
                val replyToBodyConvertible = mapOf<String, Any?>(
                    "id" to message.id,
                    "fromId" to message.fromId,
                    "message" to message.message,
                    "attachments" to message.attachments
                )
                toJson(mapOf("replyToMessage" to replyToBodyConvertible))
            }
            // Composer data becomes a one-element list, or null when the composer has nothing.
            val composerItemIds = viewModel.composer.data()?.let { listOf(it) }
            val newMessageBody = NewMessageBody(newMessage, replyToMessage, composerItemIds)

            // Without a signed-in user nothing is queued, yet the steps below still clear the
            // reply and image state.
            val uid = viewModel.appContext.currentUser?.uid
            if (uid != null) {
                val context = viewModel.appContext.rootContext.services.app.context
                val messenger = viewModel.appContext.sessionStore.syncQueue

                // A freshly created conversation takes precedence over the current one
                val conversationId =
                    newConversation?.id
                        ?: viewModel.appContext.conversation.id
                // Only errors thrown while enqueueing reach the catch below; the post itself
                // happens later in the worker.
                MessengerWorker.enqueueMessagePost(newMessageBody, conversationId, uid, context)
            }
            if (newConversation != null) {
                viewModel.appContext.conversation = newConversation
                viewModel.appContext.conversationLiveData.updateValue(newConversation)
            }
            viewModel.replyMessage.updateValue(null)
            viewModel.replyMessageId.updateValue(null)
            viewModel.composer.imageUri.set(null)
        } catch (t: Throwable) {
            Log.e("ConversationModel", "Error sending message", t)
            // The dialog is shown on the main dispatcher because this work may run on another
            // thread.
            withContext(Dispatchers.Main) {
                ShowUnknownErrorLambda(viewModel).run()
            }
        }
    }
}
