package app.agenda

suspend fun AgendaItemsListViewModel.refresh() {
    // Any refresh failure is discarded, so callers never see an exception.
    runCatching {
        context.contentSource.refresh(mustSyncRemote = false)
    }
}
