/*
 * Sends the view model's unlock event through its analytics service when the screen becomes
 * visible.
 */
package app.reactions.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class BecameVisibleContinuation(
		private val viewModel: LatestReactionsViewModel,
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val analytics = viewModel.services.analytics
		viewModel.sendUnlockEvent(analytics)
	}
}
