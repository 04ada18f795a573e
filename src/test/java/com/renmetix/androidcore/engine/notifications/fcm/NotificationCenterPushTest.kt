package com.renmetix.androidcore.engine.notifications.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * N2: a notification-center push reaching the app in the background refreshes the notification center from the
 * platform and shows the notification it carries, whose tap goes to the notification's link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationCenterPushTest {
    @Test
    fun notificationCenterPushInTheBackgroundShowsItsNotification() {
        SignedInApp().use { app ->
            app.controller.pause().stop()
            val latest = Regex("\\{\"id\":501.*?\\}\\}").find(URL(app.server.baseUrl + "notifications").readText())!!.value
            val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("tag", "notificationcenter")
                .putExtra("title", "Event Desk").putExtra("message", "Doors open at nine").putExtra("latestNotification", latest)
            Robolectric.buildService(CoreFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

            val manager = app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val shown = app.idleUntil(10) { shadowOf(manager).allNotifications.firstOrNull() }!!
            assertEquals("Event Desk", shadowOf(shown).contentTitle.toString())
            assertEquals("Doors open at nine", shadowOf(shown).contentText.toString())
            val tap = shadowOf(shown.contentIntent).savedIntent
            assertEquals("https://example.org/doors", tap.getStringExtra("contentNotificationUrl"))
            assertEquals(501L, tap.getLongExtra("externalNotificationId", -1))
        }
    }
}
