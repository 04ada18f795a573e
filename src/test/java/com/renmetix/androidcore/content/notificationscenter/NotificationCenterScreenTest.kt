package com.renmetix.androidcore.content.notificationscenter

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * N3: the notifications button of the Settings tab's top bar (from the config) opens the notification center, which
 * loads the platform's notifications and lists them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationCenterScreenTest {
    @Test
    fun notificationsButtonOpensTheNotificationCenterWithTheNotifications() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            assertTrue(app.tapBarButton("Notifications"))
            app.idleUntil(10) { app.currentScreen() as? NotificationCenterFragment }!!
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Doors open at nine" in it } } != null)
        }
    }
}
