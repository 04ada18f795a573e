package index

suspend fun IndexViewModel.becameVisible() {

    val hostAnalytics = host.analytics()
    // The analytics are fetched from the host on every call.
    sendUnlockEvent(hostAnalytics)
}
