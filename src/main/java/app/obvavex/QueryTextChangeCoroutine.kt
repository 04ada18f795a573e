package app.obvavex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun ObvaVexViewModel.queryTextChange(newText: String?) {
    // Waits 250 ms before publishing the text, which may be null.
    delay(250)
    searchQuery.value = newText
}

/**
 * The coroutine body the search field starts on each text change.
 */
class QueryTextChangeCoroutine(private val viewModel: ObvaVexViewModel, private val newText: String?, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.queryTextChange(newText)
}
