package com.renmetix.androidcore.content.notificationscenter

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URL

/**
 * N3: the notifications button of the Settings tab's top bar (from the config) opens the notification center, which
 * loads the platform's notifications and lists them; the bar menu's "Clear all" deletes them on the platform and
 * empties the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationCenterScreenTest {
    @Test
    fun notificationsButtonOpensTheNotificationCenterWithTheNotificationsThatClearAllRemoves() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            assertTrue(app.tapBarButton("Notifications"))
            app.idleUntil(10) { app.currentScreen() as? NotificationCenterFragment }!!
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Doors open at nine" in it } } != null)
            assertTrue(app.tapBarButton("Menu"))
            val menu = ShadowPopupMenu.getLatestPopupMenu()!!
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1)) // settings, then "clear all"
            assertNotNull("still listed: ${app.visibleTexts()}", app.idleUntil(20) { app.visibleTexts().takeIf { "Doors open at nine" !in it } })
            assertTrue(URL(app.server.baseUrl + "notifications").readText().contains("\"notifications\":[]"))
        }
    }
}
