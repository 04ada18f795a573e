package app.conversation.controls

import android.view.View

class BecameVisibleAction(
    private val viewModel: DetectedActivityViewModel,
    private val context: View
) {
    suspend fun invokeSuspend() {
        val simpleActivity = viewModel.appContext.createDataSource()
        val appCompatActivity = viewModel.appContext
        // The single flag asks the opened screen to show archived conversations instead of the
        // usual list.
        val map = mapOf(
            "showArchivedConversations" to true
        )
        simpleActivity.openScreen(
            context = context,
            activity = appCompatActivity,
            map = map
        )
    }
}
