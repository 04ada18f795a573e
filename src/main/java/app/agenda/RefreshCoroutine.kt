package app.agenda

suspend fun ArticleViewModel.refresh() {
    // Any refresh failure is discarded, so callers never see an exception.
    runCatching {
        context.contentSource.refresh(mustSyncRemote = false)
    }
}
