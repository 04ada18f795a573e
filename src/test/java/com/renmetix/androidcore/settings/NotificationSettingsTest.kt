/*
 * Finds the Briefings switch on the notifications table, checks that it starts off, switches it
 * on, and leaves the screen. It then forces a full refresh and reads the server's user until the
 * notification preferences appear. The wait for the table to close comes before the refresh, so
 * the choice is stored first.
 */
package com.renmetix.androidcore.settings

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * T4: Settings -> Notifications lists a switch per channel of the config's notification center settings
 * (Briefings: off by default); switched on and left, the choice is stored on the user's preferences and
 * reaches the server's user with the next full refresh.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationSettingsTest {
    @Test
    fun aChannelSwitchedOnReachesTheServersUser() {
        SignedInApp().use { app ->
            assertTrue(app.tapSettingsEntry("Notifications"))
            val screen = app.idleUntil(20) { app.currentScreen() as? BasicTableFragment }!!
            // Unlike a plain tree walk, this one keeps only switches that are shown.
            fun switches(v: View): List<CompoundButton> = listOfNotNull(v as? CompoundButton).filter { it.isShown } +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { switches(g.getChildAt(it)) } } ?: emptyList())
            // singleOrNull gives null when no shown switch, or more than one, is labelled
            // Briefings, so the wait goes on.
            val briefings = app.idleUntil(10) { switches(screen.requireView()).singleOrNull { it.text == "Briefings" } }!!
            assertFalse(briefings.isChecked)
            briefings.performClick()
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idleUntil(10) { app.currentScreen()?.takeIf { it !is BasicTableFragment } }!!
            runBlocking { AnalyticsUtils.getAppComponent(app.activity).appModel.initiateFullRefresh(false) }
            val user = app.idleUntil(20) { URL(app.server.baseUrl + "user").readText().takeIf { it.contains("renmetixNotifications") } }
            assertNotNull(user)
            // optBoolean returns false for a missing key, so a missing channel entry fails just as
            // a false one does. The test ties the channel key "5" to Briefings, and on failure the
            // message prints the whole user JSON.
            assertTrue(user, JSONObject(user!!).getJSONObject("preferences").getJSONObject("renmetixNotifications").getJSONObject("channels").optBoolean("5"))
        }
    }
}
