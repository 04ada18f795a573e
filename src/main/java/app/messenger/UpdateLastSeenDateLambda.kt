/*
 * Runs the last-seen sync for the given message as the body of a job started by
 * launchRetainingJob.
 */
package app.messenger

import app.article.ChatMessage
import app.coroutines.launchRetainingJob

class UpdateLastSeenDateLambda(private val viewModel: ConversationViewModel, private val conversation: ChatMessage) {
    suspend fun run() {
        launchRetainingJob {
            SyncLastSeenLambda(viewModel, conversation).run()
        }
    }
}
