/*
 * Handles the inline reply action from a messenger notification by reading the typed reply from
 * RemoteInput and the conversation and sender ids from intent extras. When all three are present,
 * it launches a coroutine on the IO dispatcher. That coroutine builds a NewMessageBody, passes it
 * to MessengerWorker.enqueueMessagePost, and then shows the chat notification for the conversation
 * again. Any other action, or any missing value, is ignored without feedback.
 */
package com.renmetix.androidcore.engine.messenger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import app.notifications2.MessengerNotificationsManager
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import reporter2.MessengerWorker

public class ReplyMessageBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "reply_action") {
            val remoteInput = RemoteInput.getResultsFromIntent(intent)
            val replyText = remoteInput?.getCharSequence("key_text_reply")?.toString()
            val conversationId = intent.getStringExtra("CONVERSATION_ID");
            val userId = intent.getStringExtra("SENDER_ID")

            // All three values must be non-null; an empty reply text still passes this check.
            if (replyText != null && conversationId != null && userId != null) {
                // A new scope is created for each broadcast and is not kept anywhere.
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    if (context == null) return@launch
                    val messagePostRequestBody = NewMessageBody(replyText)
                        MessengerWorker.enqueueMessagePost(messagePostRequestBody, conversationId, userId, context)
                        // Runs after the post is enqueued, with both leading arguments passed as
                        // null.
                        MessengerNotificationsManager(context).showChatNotification(null, null, conversationId)
                }
            }
        }
    }
}
