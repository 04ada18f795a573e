package app.messenger2

/**
 * Never reports whether the socket actually opened.
 */
internal suspend fun MessengerClient.reconnectSocket() {
  // Failures while reconnecting are swallowed
  runCatching { openSocketConnection() }
}
