/*
 * Handles a chat message from a push payload. The message entry is parsed into a Message and
 * handed to a messenger client. When the app is in the background, it is also shown as a chat
 * notification.
 */
package app.notifications6

import android.util.Log
import androidx.lifecycle.a1_2
import app.util.AnalyticsUtils
import app.config.RetrofitServiceFactory
import app.json.getMoshi
import app.json.selectValue
import app.messenger2.MessengerClient
import app.notifications2.MessengerNotificationsManager
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService

internal suspend fun CoreFirebaseMessagingService.messengerNotificationCoroutine(
	messageData: Map<String, Any>
) {
	val appComponent = AnalyticsUtils.getAppComponent(applicationContext)
	// The "message" entry holds the chat message, re-encoded to JSON before parsing
	val messageJson = selectValue("message", messageData, bDotNotation = true)
		.castTo(Map::class.java, logError = true)
		?.let { a1_2.c0(it) }
		?: return

	try {
		val message = getMoshi().adapter(Message::class.java).fromJson(messageJson)
			?: return

		// In the background, a standalone MessengerClient is built from the app component's parts;
		// in the foreground, the app model's sync queue takes the message.
		val messengerClient = if (isAppInBackground()) {
			MessengerClient(
				appComponent.networkClient,
				appComponent.platformServices,
				appComponent.database,
				appComponent.syncScheduler
			)
		} else {
			appComponent.appModel.syncQueue
		}

		messengerClient.handleNewMessage(message)
		if (isAppInBackground()) {
			val notificationsManager = MessengerNotificationsManager(applicationContext)
			notificationsManager.showChatNotification(message, messageData, conversationId = null)
		}
	} catch (e: Throwable) {
		// Parse and handling errors are logged and swallowed, so no notification follows a
		// failure.
		Log.e("FCMMessagingService", "Error handling chat message", e)
	}
}
