package app.messenger

import android.util.Log
import reporter2.MessengerWorker
import app.requests.executeRethrowing
import app.util.setOrPostValue
import app.util.toJson
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMessageWorkLambda(private val viewModel: ConversationViewModel, private val messageText: String) {
    suspend fun run() {
        try {

            val newConversation = if (!viewModel.appContext.needsNewConversation()) {
                null
            } else {
                // Created before sending so the message goes to the new conversation's id. Any
                // failure here skips the send and ends in the error alert.
                executeRethrowing(CreateConversationLambda(viewModel)::run)
            }
            val newMessage = messageText
            // selectedMessage holds a pair whose second part is the message being replied to; no
            // selection means no reply payload.
            val replyToMessage = viewModel.selectedMessage.value?.let {
                val message = it.second
                val replyToBodyConvertible = mapOf<String, Any?>(
                    "id" to message.id,
                    "fromId" to message.fromId,
                    "message" to message.message,
                    "attachments" to message.attachments
                )
                toJson(mapOf("replyToMessage" to replyToBodyConvertible))
            }
            // Null when the composer has no attachments.
            val composerItemIds = viewModel.composer.attachments()?.toList()
            val newMessageBody = NewMessageBody(newMessage, replyToMessage, composerItemIds)

            val uid = viewModel.appContext.currentUser()?.uid
            // Without a signed-in user nothing is sent, but the steps below still run.
            if (uid != null) {
                val context = viewModel.appContext.components().android.application.context
                val messenger = viewModel.appContext.engine().messenger()

                // A freshly created conversation takes precedence over the current one
                val conversationId =
                    newConversation?.id
                        ?: viewModel.appContext.conversation.id
                MessengerWorker.sendMessage(newMessageBody, conversationId, uid, context)
            }
            // Swapped in only after sending, so the conversation in use stays the old one until
            // then.
            if (newConversation != null) {
                viewModel.appContext.conversation = newConversation
                setOrPostValue(viewModel.appContext.mutableConversationLiveData, newConversation)
            }
            // Reply selection and attachments are cleared only when nothing above threw.
            setOrPostValue(viewModel.selectedMessage, null)
            setOrPostValue(viewModel.selectedMessageId, null)
            viewModel.composer.attachmentsState.value = null
        } catch (t: Throwable) {
            Log.e("ConversationModel", "Error sending message", t)
            // The alert is shown on the main thread.
            withContext(Dispatchers.Main) {
                ShowUnknownErrorLambda(viewModel).run()
            }
        }
    }
}
