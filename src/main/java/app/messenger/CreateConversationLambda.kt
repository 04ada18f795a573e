package app.messenger

import app.article.Conversation

class CreateConversationLambda(private val viewModel: ConversationViewModel) {
    suspend fun run(): Conversation {
        val messenger = viewModel.appContext.engine().messenger()
        // The current conversation is passed in. Storing the result is left to the caller.
        return messenger.createNewPersonalConversation(viewModel.appContext.conversation)
    }
}
