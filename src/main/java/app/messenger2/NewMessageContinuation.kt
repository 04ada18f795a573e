/*
 * Hands an incoming message to the client's new-message handling.
 */
package app.messenger2

import com.renmetix.androidcore.engine.messenger.json.Message

internal suspend fun MessengerClient.onNewMessage(message: Message) {
  handleNewMessage(message)
}
