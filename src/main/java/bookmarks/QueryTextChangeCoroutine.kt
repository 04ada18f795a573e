package bookmarks

import kotlinx.coroutines.delay

class QueryTextChangeCoroutine(
    private val viewModel: SearchPresenter,
    private val query: String,
) {
    suspend fun invoke() {
        // Wait 250ms before passing the typed text on as the search query.
        delay(250)
        // Runs only if the delay is not cancelled first; a cancelled call drops this query.
        viewModel.searchQuery.value = query
    }
}
