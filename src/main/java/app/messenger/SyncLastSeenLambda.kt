/*
 * Marks a conversation as read after a one-second pause. It zeroes the stored unread count, then
 * queues an analytics event carrying the latest message date formatted in UTC. It skips the work
 * when no conversation is loaded or when the last-seen date already equals the given message's
 * date.
 */
package app.messenger

import android.util.Log
import app.article.ChatMessage
import org.json.JSONObject
import tracking.parseTrackingEvent
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SyncLastSeenLambda(private val viewModel: ConversationViewModel, private val conversation: ChatMessage) {
    suspend fun run() {
        val conversation = viewModel.appContext.conversationLiveData.value ?: return
        if (conversation.lastSeenMsgDate == this.conversation.cdate) return
        delay(1000L)

        viewModel.appContext.database.conversationDao().updateChannels(listOf(conversation.copy(numberOfNewMessages = 0)))
        // With no latest message date, the unread reset stays but no event is sent.
        val latestDate = conversation.latestMessageDate ?: return
        // Locale.US keeps the formatted digits ASCII whatever the device locale is.
        val sdf = SimpleDateFormat(viewModel.datePattern, Locale.US)
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
        val iso8601Date = sdf.format(latestDate)

        // Analytics failures are only logged, so they never reach the caller.
        try {
            viewModel.appContext.analytics.add(createLastSeenEvent(conversation.id, iso8601Date), true)
        } catch (t: Throwable) {
            Log.e("ConversationViewModel", "Error syncing events", t)
        }
    }
}

/** The platform event that records the last seen message date of a conversation (sent with the analytics queue). */
private fun createLastSeenEvent(conversationId: String, iso8601Date: String) = """
      "type": "conversation_last_seen",
      "extra": {
        "conversationId": ${JSONObject.quote(conversationId)},
        "lastSeenMsgDate": "$iso8601Date"
      }
    """.trimIndent().parseTrackingEvent("event")
