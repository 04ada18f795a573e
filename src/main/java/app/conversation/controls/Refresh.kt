package app.conversation.controls

class Refresh(private val viewModel: DetectedActivityViewModel) {
    suspend fun invokeSuspend() {
        // Any failure from either refresh path is swallowed here; the flag is reset either way.
        runCatching {
            if (viewModel.appContext.shouldHideTabBar) {
                viewModel.permissionState.value = true
                try {
                    viewModel.viewBinder.refreshConversations()
                } finally {
                    viewModel.permissionState.value = false
                }
            } else {
                viewModel.appContext.sessionStore.initiateFullRefresh(false)
            }
        }
    }
}
