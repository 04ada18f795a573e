/*
 * Opens the socket connection on the model's sync queue.
 */
package app.core

class OpenMessengerSocketAction(private val model: CoreApplicationModel) {
    suspend operator fun invoke() {
        model.syncQueue.openSocketConnection()
    }
}
