package app.agenda

suspend fun ArticleViewModel.becameVisibleCoroutine() {
    val userOverride = context.adRegistry.settings().isEnabled()

    if (userOverride) {
        context.contentSource.store().refreshItem(params.id)
    }
    // The unlock event is sent whether or not the refresh ran.
    sendUnlockEvent(context.imageLoader)
}
