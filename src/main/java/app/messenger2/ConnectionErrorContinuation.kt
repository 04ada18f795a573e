package app.messenger2

import kotlinx.coroutines.coroutineScope

private suspend fun MessengerClient.reconnectAfterConnectionError() {
  // Returns only after the reconnect attempt has finished.
  coroutineScope { reconnectSocket() }
}
