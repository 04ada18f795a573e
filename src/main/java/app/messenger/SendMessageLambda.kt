package app.messenger

import app.coroutines.launchRetainingJob
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Only starts the send; the work itself runs inside launchRetainingJob. It is the coroutine body the
 * send button starts.
 */
class SendMessageLambda(
    private val viewModel: ConversationViewModel,
    private val messageText: String,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        launchRetainingJob {
            SendMessageWorkLambda(viewModel, messageText).run()
        }
    }
}
