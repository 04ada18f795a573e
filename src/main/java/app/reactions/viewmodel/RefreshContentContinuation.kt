/*
 * Runs the latest-comments refresh on the IO dispatcher with the argument 10, then ends loading
 * whether or not the refresh threw.
 */
package app.reactions.viewmodel

import app.comments2.LatestCommentsRefreshCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

	/**
	 * Refreshes content
	 */

internal class RefreshContentContinuation(private val viewModel: LatestReactionsViewModel) {
	suspend operator fun invoke() {
		try {
			val repositories = viewModel.cacheLazy.value
			withContext(Dispatchers.IO) {
				LatestCommentsRefreshCoroutine(repositories, 10).refresh()
			}
		} catch (e: Throwable) {
			// A failed refresh is ignored; loading still ends below
		}
		// Once this is set, an empty cell list emitted afterwards marks the screen empty.
		viewModel.loading = true
		viewModel.loadingFlag.value = false
	}
}
