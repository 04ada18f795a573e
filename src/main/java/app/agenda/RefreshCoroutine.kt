package app.agenda

suspend fun ArticleViewModel.refresh() {
    // Any refresh failure is discarded, so callers never see an exception.
    runCatching {
        context.rootContext.services.app.feedRepository.refresh(listOf(context.channel))
    }
}
