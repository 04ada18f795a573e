/*
 * Writes isRemovedByUser = false back for every pending conversation, then empties pendingItems,
 * the same list DeleteConversation clears.
 */
package app.conversation.controls

class UndoDeleteConversation(private val viewModel: DetectedActivityViewModel) {
    suspend fun invokeSuspend() {
        viewModel.appContext.database.conversationDao()
            .updateChannels(viewModel.pendingItems.map { it.copy(isRemovedByUser = false) })

        viewModel.pendingItems.clear()
    }
}
