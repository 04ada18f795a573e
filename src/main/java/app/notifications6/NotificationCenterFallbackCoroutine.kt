/*
 * Refreshes the notification loader and discards any failure, so the caller never sees an
 * exception from the refresh.
 */
package app.notifications6

import app.core.CoreApplicationModel
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService

internal suspend fun CoreFirebaseMessagingService.notificationCenterFallbackCoroutine(
	applicationModel: CoreApplicationModel
) {
	runCatching {
		applicationModel.notificationLoader.refresh()
	}
}
