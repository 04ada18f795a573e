package app.article.detail2

import app.ui.sendUnlockEvent

suspend fun becameVisible(viewModel: ProfileDetailViewModel) {
    // Analytics is fetched from the context on every call.
    val analytics = viewModel.context.getAnalytics()

    viewModel.sendUnlockEvent(analytics)
}
