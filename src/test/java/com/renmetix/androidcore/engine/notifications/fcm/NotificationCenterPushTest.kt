/*
 * Sends a notification-center push to CoreFirebaseMessagingService while the activity is stopped,
 * then checks the shown notification's title, text and tap intent, that the carried notification
 * is stored, and that replaying the tap shows a PluginFragment with the link and removes it from
 * the unread list. The push carries, as latestNotification, the JSON of notification 501 cut from
 * the server's notifications list, so the app gets the record the server serves.
 */
package com.renmetix.androidcore.engine.notifications.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.util.AnalyticsUtils
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * N2: a notification-center push reaching the app in the background refreshes the notification center from the
 * platform and shows the notification it carries, whose tap goes to the notification's link: the app opens the link
 * and marks the stored notification read.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationCenterPushTest {
    @Test
    fun notificationCenterPushInTheBackgroundShowsItsNotification() {
        SignedInApp().use { app ->
            app.controller.pause().stop()
            // Non-greedy: takes the text from the id 501 object up to the first "}}" after it, so
            // the record must end with a nested object.
            val latest = Regex("\\{\"id\":501.*?\\}\\}").find(URL(app.server.baseUrl + "notifications").readText())!!.value
            val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("tag", "notificationcenter")
                .putExtra("title", "Event Desk").putExtra("message", "Doors open at nine").putExtra("latestNotification", latest)
            // Starts the service with the push as FCM would: created, then one start command with
            // start id 1.
            Robolectric.buildService(CoreFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

            val manager = app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val shown = app.idleUntil(10) { shadowOf(manager).allNotifications.firstOrNull() }!!
            assertEquals("Event Desk", shadowOf(shown).contentTitle.toString())
            assertEquals("Doors open at nine", shadowOf(shown).contentText.toString())
            // savedIntent is the intent inside the PendingIntent, so it can be replayed into the
            // activity below.
            val tap = shadowOf(shown.contentIntent).savedIntent
            assertEquals("https://example.org/doors", tap.getStringExtra("contentNotificationUrl"))
            assertEquals(501L, tap.getLongExtra("externalNotificationId", -1))

            val dao = AnalyticsUtils.getAppComponent(app.activity).database.contentNotificationDao()
            // Ids that the DAO's loadAll returns; the test reads this list as the unread ones, so
            // 501 in it means unread and 501 gone means read.
            fun unread() = runBlocking { dao.loadAll() }.map { it.id }
            assertTrue("stored unread: ${unread()}", 501L in unread())
            // Brings the activity to the front again before handing it the tap, as when the user
            // taps while the app is in the background.
            app.controller.restart().resume().newIntent(tap)
            val page = app.idleUntil(20) { app.currentScreen() as? PluginFragment }
            assertTrue("${app.currentScreen()}", page!!.requireArguments().getParcelable<NavDestinationVariables>("navDestinationVariables")!!.params!!.contains("https://example.org/doors"))
            // Polls until 501 is no longer in the list.
            assertNotNull("still unread: ${unread()}", app.idleUntil(20) { unread().takeIf { 501L !in it } })
        }
    }
}
