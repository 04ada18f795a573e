/*
 * Starts the signed-in app on a copy of the server data with messenger activity detection turned
 * on and opens the first conversation. The detected activity is then switched in the preferences
 * returned by `remoteClient`. After each switch the test waits for the conversation's blocking
 * banner to show or hide. It then taps the send button's position in the window and checks whether
 * channel "1"'s stored latest message became the typed text. The order matters: the text is typed
 * before the taps, and the first tap happens while the banner covers the button.
 */
package com.renmetix.androidcore.messenger

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PagedListBinding
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * M10: with the messenger's activity detection on (config messenger.activityDetectionEnabled) and the
 * ACTIVITY_RECOGNITION permission granted, an open conversation blocks sending while the device's activity
 * recognition reports IN_VEHICLE (the "detectedActivities" the detection module stores): its banner covers the
 * conversation, so a tap on the send button sends nothing; it frees sending after.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DrivingGuardTest {
    @Test
    fun sendingIsBlockedWhileInVehicle() {
        // Read relative to the working directory, then edited in memory only.
        val data = JSONObject(File("stubs/server/data.json").readText())
        // `put` replaces any existing `messenger` object under `conf.app.config` with one holding
        // just this flag.
        data.getJSONObject("conf").getJSONObject("app").getJSONObject("config")
            .put("messenger", JSONObject().put("activityDetectionEnabled", true))
        // The edited copy goes to a temp file so the checked-in data stays unchanged; it is
        // removed when the JVM exits.
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            shadowOf(app.app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
            app.selectTab("Messages")
            app.idleUntil(10) { app.visibleTexts().takeIf { it.contains("Bob Berg") } }
            app.lists(app.currentScreen()!!.requireView()).first { it.childCount > 0 }.getChildAt(0).performClick()
            val screen = app.idleUntil(10) { app.currentScreen() as? ConversationFragment }!!
            val binding = DataBindingUtil.findBinding<PagedListBinding>(screen.requireView())!!
            val banner = binding.blockedContentView.root
            assertNotNull(app.idleUntil(5) { binding.viewModel })
            app.idle(1)
            // Passes for both GONE and INVISIBLE.
            assertNotEquals(View.VISIBLE, banner.visibility)

            val detected = app.app.appComponent.remoteClient
            // `apply` writes asynchronously, so the next line polls for the banner rather than
            // checking at once.
            detected.edit().putString("detectedActivities", "{\"IN_VEHICLE\":true}").apply()
            assertNotNull(app.idleUntil(5) { banner.takeIf { it.visibility == View.VISIBLE } })
            // A tap where the send button is (as a user's finger lands) sends nothing while the banner shows.
            app.networkUp()
            binding.messageInput.setText("On my way")
            app.idle(1)
            fun tapSend() {
                // Window coordinates of the button's centre; e.g. a 48×48 button at (100, 1800)
                // gives (124.0, 1824.0).
                val at = IntArray(2).also { binding.messengerMasterTitle.getLocationInWindow(it) }
                val x = at[0] + binding.messengerMasterTitle.width / 2f
                val y = at[1] + binding.messengerMasterTitle.height / 2f
                val time = SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                    // Dispatched on the decor view, so the topmost view at that point gets the
                    // DOWN/UP pair, which is the banner when it shows.
                    app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
                app.idle(2)
            }
            val db = app.app.appComponent.database
            // The DAO call suspends, hence `runBlocking`; null if channel "1" is not stored.
            fun latest() = runBlocking { db.messageDao().getChannelById("1") }?.message
            tapSend()
            // Any other value, including null, passes: the blocked tap must not have stored the
            // typed text.
            assertNotEquals("On my way", latest())
            detected.edit().putString("detectedActivities", "{\"IN_VEHICLE\":false}").apply()
            assertNotNull(app.idleUntil(5) { banner.takeIf { it.visibility != View.VISIBLE } })
            tapSend()
            assertNotNull(app.idleUntil(10) { latest()?.takeIf { it == "On my way" } })
        }
    }
}
