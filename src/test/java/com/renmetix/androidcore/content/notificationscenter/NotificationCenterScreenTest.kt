package com.renmetix.androidcore.content.notificationscenter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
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
            fun toolbars(v: View): List<Toolbar> = (if (v is Toolbar) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList())
            val (toolbar, button) = app.idleUntil(10) {
                toolbars(app.activity.window.decorView).flatMap { t -> (0 until t.menu.size()).map { t to t.menu.getItem(it) } }
                    .firstOrNull { it.second.title == "Notifications" }
            }!!
            toolbar.menu.performIdentifierAction(button.itemId, 0)
            app.idleUntil(10) { app.currentScreen() as? NotificationCenterFragment }!!
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Doors open at nine" in it } } != null)
        }
    }
}
