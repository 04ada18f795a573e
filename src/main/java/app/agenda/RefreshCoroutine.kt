package app.agenda

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ArticleViewModel.refresh() {
    // Any refresh failure is discarded, so callers never see an exception.
    runCatching {
        context.rootContext.services.app.feedRepository.refresh(listOf(context.channel))
    }
}

/** The coroutine body of the agenda list's pull to refresh. */
class RefreshCoroutine(
    private val viewModel: ArticleViewModel,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
