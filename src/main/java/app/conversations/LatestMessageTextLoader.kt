package app.conversations

import androidx.lifecycle.LiveDataScope
import app.article.TagSource
import app.content.MessageWithSender

class LatestMessageTextLoader(
    private val message: MessageWithSender?,
    private val item: ConversationItem,
) : suspend (LiveDataScope<String?>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<String?>) {
        val messageWithSender = message

        // A missing message still emits null, so the LiveData always receives a value.
        if (messageWithSender == null) {
            collector.emit(null)

            return
        }

        val msg = messageWithSender.message

        // User messages are shown as "name: content" (just the content when there is no name), or just
        // the name when the content is null or blank.
        if (msg.type == TagSource.USER) {
            val sender = messageWithSender.senderProfile
            // First name takes priority, and the last name is used only when the first name is
            // null.
            val name = sender?.firstName ?: sender?.lastName

            val content = msg.message

            if (content.isNullOrBlank()) {
                collector.emit(name)
            } else {
                collector.emit(if (name == null) content else "$name: $content")
            }

            return
        }

        // Other message types delegate their text to getMessageText.
        collector.emit(
            msg.getMessageText(
                item.context4.database, item.context4.translator, messageWithSender.senderProfile
            )
        )
    }
}
