package app.notifications4

class ClearNotificationsAction(private val viewModel: NotificationCenterViewModel) {
    suspend operator fun invoke() {
        // Clears the events repository owned by the session store, not a screen-local copy.
        this.viewModel.repository.clearAll()
    }
}
