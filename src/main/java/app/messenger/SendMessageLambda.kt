package app.messenger

import app.coroutines.launchRetainingJob

/**
 * Only starts the send; the work itself runs inside launchRetainingJob.
 */
class SendMessageLambda(private val viewModel: ConversationViewModel, private val messageText: String) {
    suspend fun run() {
        launchRetainingJob {
            SendMessageWorkLambda(viewModel, messageText).run()
        }
    }
}
