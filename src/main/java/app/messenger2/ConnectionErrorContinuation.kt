/*
 * Reconnects the socket within a coroutine scope after a connection error.
 */
package app.messenger2

import kotlinx.coroutines.coroutineScope

internal suspend fun MessengerClient.reconnectAfterConnectionError() {
  coroutineScope { reconnectSocket() }
}
