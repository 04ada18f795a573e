package app.chat.message

import androidx.lifecycle.LiveDataScope
import app.json.selectValue

class OriginalSenderNameLoader(private val item:ConversationMessageItem){
    suspend fun LiveDataScope<String?>.load(){
        // Null without a reply or fromId; a fromId with no matching contact is emitted as is.
        val value:String? = item.replyToMessage?.let {
            val fromId = selectValue("fromId", it, true).valueAs<String>(true)
            fromId?.let {
                item.context.db.contactDao.getContactByLookupKey(fromId)?.fullName ?: fromId
            }
        }
        emit(value)
    }
}
