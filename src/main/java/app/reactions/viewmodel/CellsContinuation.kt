package app.reactions.viewmodel

import androidx.lifecycle.LiveDataScope
import app.content.LatestCommentWithProfiles
import app.grid2.CellItem as BaseContentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CellsContinuation(
		private val viewModel: LatestReactionsViewModel,
		private val profiles: List<LatestCommentWithProfiles>,
		) {

	/**
	 * Emits the cells for the given comments; an empty result after a refresh marks the list as empty
	 */
	suspend operator fun invoke(scope: LiveDataScope<List<BaseContentList>>) {
		// Builds the cells on the IO dispatcher because every comment needs its own article query.
		val newItems = withContext(Dispatchers.IO) {
			CellItemsContinuation(viewModel, profiles).invoke()
		}

		scope.emit(newItems)
		// An empty list is not flagged until the first refresh has ended, so an unfilled cache
		// does not show the empty state.
		if (viewModel.loading && newItems.isEmpty()) {
			viewModel.emptyFlag.value = true
		}
	}
}
