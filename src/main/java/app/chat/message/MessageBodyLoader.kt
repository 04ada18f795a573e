package app.chat.message

import androidx.lifecycle.LiveDataScope

class MessageBodyLoader(private val item:ConversationMessageItem) {
    suspend fun LiveDataScope<String>.load(){
        val text = item.lastMessage.getMessageText(item.conversationContext.db, item.conversationContext.consentManager, item.user)
        // Null or blank text emits nothing, so the current value stays unchanged.
        if (!text.isNullOrBlank()){
            emit(text.trim())
        }
    }
}
