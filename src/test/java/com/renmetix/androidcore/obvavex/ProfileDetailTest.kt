/*
 * Opens Ada Lind's profile from the people finder, checks its Job title field, then presses the
 * call and e-mail floating action buttons and reads the intents the activity started.
 * Robolectric's package manager shadow is first given a dialer and a mail app, so the dial and
 * mailto intents resolve to an activity. The activity shadow's queue of started activities is then
 * read once after each button press, in the order of the presses.
 */
package com.renmetix.androidcore.obvavex

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renmetix.androidcore.content.obvavex.profile.detail.ProfileDetailFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * P2: tapping a colleague in the people finder opens the profile with its fields and contact buttons; the call
 * button opens the dialer on the profile's phone number, the e-mail button a mail to its address.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileDetailTest {
    @Test
    fun aColleaguesProfileShowsItsFieldsAndItsContactButtonsCallAndMail() {
        SignedInApp().use { app ->
            // the device has a dialer
            shadowOf(app.app.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:+3100000002")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } }
            )
            // and a mail app
            shadowOf(app.app.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:ada@example.org")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
            )
            // Each step waits for the text it taps to show, because tapText reports false for text
            // that is not on screen.
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Obvavex" in it } }!!
            app.tapText("Obvavex")
            app.idleUntil(15) { app.visibleTexts().takeIf { "Ada Lind" in it } }!!
            assertTrue(app.tapText("Ada Lind"))
            // The tap's result is checked first, and only then does the test wait for the profile
            // screen to become current.
            assertTrue(app.idleUntil(10) { app.currentScreen() as? ProfileDetailFragment } != null)
            // The test waits for the "Job title" label, then requires the value "Stage manager" in
            // the same set of visible texts.
            assertTrue(app.idleUntil(5) { app.visibleTexts().takeIf { "Job title" in it } }!!.contains("Stage manager"))

            // Depth-first search from the decor view by default; it returns the first
            // FloatingActionButton with that content description, or null.
            fun button(label: String, v: View = app.activity.window.decorView): View? = when {
                v is FloatingActionButton && v.contentDescription == label -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(label, v.getChildAt(it)) }
                else -> null
            }
            // nextStartedActivity removes and returns the oldest started activity, so each read
            // below belongs to the button pressed just before it.
            val started = shadowOf(app.activity)
            button("Make call title")!!.performClick()
            // idle(2) lets the click's queued work run before the queue is read.
            app.idle(2)
            val dial = started.nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            // The number must match the tel: URI registered with the dialer above.
            assertEquals("tel:+3100000002", dial.dataString)
            button("Send email title")!!.performClick()
            app.idle(2)
            // Only the data string is checked for the mail intent; its action is not compared.
            assertEquals("mailto:ada@example.org", started.nextStartedActivity.dataString)
        }
    }
}
