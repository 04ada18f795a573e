/*
 * Marks every pending conversation isRemovedByUser, waits three seconds, then removes the current
 * user from each one concurrently and finally empties pendingItems.
 */
package app.conversation.controls

import android.util.Log
import app.config.rethrow as executeRethrowing
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class DeleteConversation(private val viewModel: DetectedActivityViewModel) {
    suspend fun invokeSuspend() {
        coroutineScope {
            viewModel.appContext.database.conversationDao()
                .updateChannels(viewModel.pendingItems.map { it.copy(isRemovedByUser = true) })

            // If cancelled during this pause, nothing after it runs: the rows stay marked and
            // pendingItems keeps its entries.
            delay(3000)

            // Leave each deleted conversation as the current user
            val user = viewModel.appContext.navigationState
            val userId = user?.uid
            // Without navigation state or a uid, the removal step is skipped, but pendingItems is
            // still cleared.
            if (user != null && userId != null) {
                try {
                    viewModel.pendingItems.map { conversation ->
                        async {
                            executeRethrowing {
                                viewModel.viewBinder.removeConversationMembers(
                                    listOf(userId),
                                    conversation
                                )
                            }
                        }
                    }.awaitAll()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the scope stops, while any other failure from a
                    // removal is only logged.
                    throw e
                } catch (e: Throwable) {
                    Log.e("MessengerViewModel", "Error leaving groups", e)
                }
            }

            viewModel.pendingItems.clear()
        }
    }
}
