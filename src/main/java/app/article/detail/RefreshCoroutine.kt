package app.article.detail

/**
 * An internal helper coroutine that refreshes the article data (its channel's articles) without forcing it.
 * Failures are caught and ignored.
 *
 * @receiver The ArticleDetailViewModel providing article context and state.
 */
internal suspend fun ArticleDetailViewModel.refreshCoroutine() {
    // Exceptions are swallowed; a failed refresh never reaches the caller.
    runCatching { context.rootContext.services.app.feedRepository.refresh(listOfNotNull(context.findChannelContext()?.channel)) }
}
