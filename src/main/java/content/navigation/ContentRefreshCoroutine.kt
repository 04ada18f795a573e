/*
 * Raises refreshingFlag around a full refresh; runCatching swallows failures, so a failing refresh
 * still clears the flag.
 */
package content.navigation

suspend fun ContentRefreshCoroutine(viewModel: ContentViewModel) {
    viewModel.refreshingFlag.set(true)
    runCatching {
        viewModel.appComponents.appModel.initiateFullRefresh(false)
    }
    viewModel.refreshingFlag.set(false)
}
