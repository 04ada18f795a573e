package com.renmetix.androidcore.engine.notifications.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * N1: a plain push, delivered to the messaging service as FCM starts it, shows a notification with its title and
 * message; tapping it brings the app back with the push and opens the page its url names (a web page outside the
 * platform: in the app's web page screen, the configured default browser).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationTest {
    @Test
    fun plainPushShowsANotificationAndTappingItOpensItsTarget() {
        SignedInApp().use { app ->
            val push = Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Lunch moved").putExtra("message", "Lunch is now on the second floor")
                .putExtra("url", "https://example.org/programme")
            Robolectric.buildService(CoreFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

            val manager = app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val shown = shadowOf(manager).allNotifications.single()
            assertEquals("Lunch moved", shadowOf(shown).contentTitle.toString())
            assertEquals("Lunch is now on the second floor", shadowOf(shown).contentText.toString())

            app.controller.newIntent(shadowOf(shown.contentIntent).savedIntent)
            val page = app.idleUntil(10) { app.currentScreen() as? PluginFragment }!!
            assertTrue(page.requireArguments().getParcelable<NavDestinationVariables>("navDestinationVariables")!!.params!!.contains("https://example.org/programme"))
        }
    }
}
