package app.table

suspend fun UserAccountPage.logout() {
    // When logout isn't possible, a login prompt is shown instead.
    if (context.authConfig.logoutPossible()) {
        context.sessionStore.performLogout()
    } else {
        context.sessionStore.promptLogin(null)
    }
}
