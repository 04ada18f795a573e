package app.conversation.controls

class Refresh(private val viewModel: DetectedActivityViewModel) {
    suspend fun invokeSuspend() {
        // Any failure from either refresh path is swallowed here instead of reaching the caller.
        runCatching {
            if (viewModel.appContext.shouldHideTabBar) {
                viewModel.permissionState.value = true
                viewModel.viewBinder.refreshConversations()
                viewModel.permissionState.value = false
            } else {
                viewModel.appContext.sessionStore.initiateFullRefresh(false)
            }
        }
    }
}
