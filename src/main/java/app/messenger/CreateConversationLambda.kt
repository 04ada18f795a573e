/*
 * Creates a personal conversation through the session sync queue from the current conversation;
 * may return null.
 */
package app.messenger

import app.article.Conversation2

class CreateConversationLambda(private val viewModel: ConversationViewModel) {
    suspend fun run(): Conversation2? {
        val messenger = viewModel.appContext.sessionStore.syncQueue
        return messenger.createNewPersonalConversation(viewModel.appContext.conversation)
    }
}
