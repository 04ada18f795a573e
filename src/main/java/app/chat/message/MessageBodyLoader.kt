/*
 * Acts as a liveData builder block that loads a message's text using the conversation's database
 * and translator.
 */
package app.chat.message

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/** The liveData block of a message cell's body text (ConversationMessageItem.translationJob). */
class MessageBodyLoader(private val item:ConversationMessageItem, completion: Continuation<Unit>? = null) : suspend (LiveDataScope<String>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String>) = scope.load()

    suspend fun LiveDataScope<String>.load(){
        val text = item.message.getMessageText(item.conversationContext.database, item.conversationContext.translator, item.user)
        // Null or blank text emits nothing, which leaves the LiveData without a value; any other
        // text is trimmed first.
        if (!text.isNullOrBlank()){
            emit(text.trim())
        }
    }
}
