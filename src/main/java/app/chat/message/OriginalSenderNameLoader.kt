/*
 * Acts as a liveData builder block that resolves the sender name of a replied-to message.
 */
package app.chat.message

import androidx.lifecycle.LiveDataScope
import app.json.selectValue
import kotlin.coroutines.Continuation

/** The liveData block of a reply's original sender name (ConversationMessageItem.mediaJob). */
class OriginalSenderNameLoader(private val item:ConversationMessageItem, completion: Continuation<Unit>? = null) : suspend (LiveDataScope<String?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String?>) = scope.load()

    suspend fun LiveDataScope<String?>.load(){
        // Reads fromId from the reply JSON, uses the matching contact's full name, and falls back
        // to the raw fromId; with no reply or no fromId, null is emitted.
        val value:String? = item.replyToMessage?.let {
            val fromId = selectValue("fromId", it, true).valueAs<String>(true)
            fromId?.let {
                item.conversationContext.database.contactDao.getContactByLookupKey(fromId)?.fullName ?: fromId
            }
        }
        emit(value)
    }
}
