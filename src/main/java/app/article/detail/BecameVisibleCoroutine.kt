package app.article.detail

/**
 * Internal helper coroutine for `becameVisible()`:
 * - Marks the article as read when read tracking is enabled
 * - Then calls `sendUnlockEvent` with the analytics instance
 *
 * @receiver The ArticleDetailViewModel providing article and context state.
 */
internal suspend fun ArticleDetailViewModel.becameVisibleCoroutine() {
    if (context.settings().readTracking().isEnabled()) {
        context.repository().readTracker().markRead(context.article.id)
    }
    // Runs whether or not read tracking is enabled, and only after any markRead call returns.
    sendUnlockEvent(context.imageLoader)
}
