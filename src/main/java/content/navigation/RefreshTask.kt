package content.navigation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body of the content screen's pull to refresh. */
class RefreshTask(
    private val viewModel: ContentViewModel,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ContentRefreshCoroutine(viewModel)
}
