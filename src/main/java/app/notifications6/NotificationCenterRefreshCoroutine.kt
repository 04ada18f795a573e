/*
 * Refreshes the notification center without invalidating it, then shows a content notification for
 * the push message whether or not the refresh succeeded.
 */
package app.notifications6

import android.util.Log
import com.google.firebase.messaging.RemoteMessage as NotificationContent
import app.notifications5.ContentNotificationsManager
import app.notifications5.NotificationCenterClient as NotificationCenter
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService

internal suspend fun CoreFirebaseMessagingService.notificationCenterRefreshCoroutine(
	notificationCenter: NotificationCenter,
	notificationContent: NotificationContent
) {
	try {
		notificationCenter.refresh(invalidate = false)
	}
	catch (e: Throwable) {
		// The error is logged without its exception, and the finally block below still shows the
		// notification.
		Log.e("FCMMessagingService", "Error refreshing notifications")
	}
	finally {
		val notificationsManager = ContentNotificationsManager(applicationContext)
		notificationsManager.showContentNotification(notificationContent)
	}
}
