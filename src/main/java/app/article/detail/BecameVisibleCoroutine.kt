package app.article.detail

/**
 * Internal helper coroutine for `becameVisible()`:
 * - The article is already in the read-articles store: the view model adds it when it is built
 * - Calls `sendUnlockEvent` with the analytics instance
 *
 * @receiver The ArticleDetailViewModel providing article and context state.
 */
internal suspend fun ArticleDetailViewModel.becameVisibleCoroutine() {
    sendUnlockEvent(context.analytics)
}
