/*
 * A suspend function object: invoking it with any scope ignores that scope and runs invokeSuspend,
 * which asks the view model's appContext for a data source and calls its openScreen.
 */
package app.conversation.controls

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body the archive button starts: opens the messenger screen with the archived conversations. */
class BecameVisibleAction(
    private val viewModel: DetectedActivityViewModel,
    private val context: View,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused, so both entry points do exactly the same work.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val simpleActivity = viewModel.appContext.createDataSource()
        val appCompatActivity = viewModel.appContext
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
