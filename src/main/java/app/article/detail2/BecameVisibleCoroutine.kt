/*
 * Passes the view model's context analytics to sendUnlockEvent and does nothing else.
 */
package app.article.detail2

import app.ui.sendUnlockEvent
import app.article.detail2.MagazineContactContext as ProfileDetailViewModel

suspend fun becameVisible(viewModel: ProfileDetailViewModel) {
    val analytics = viewModel.context.analytics

    viewModel.sendUnlockEvent(analytics)
}
