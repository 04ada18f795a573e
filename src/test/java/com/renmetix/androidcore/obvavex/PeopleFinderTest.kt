package com.renmetix.androidcore.obvavex

import android.view.MotionEvent
import android.widget.TextView
import com.reddit.indicatorfastscroll.FastScrollerView
import com.renmetix.androidcore.content.obvavex.ObvaVexFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * P1/P6: the settings menu's people finder entry (from the config) opens the people finder, which lists the
 * colleagues of the config's people finder groups that the full refresh after sign-in synced from the server;
 * its A–Z fast scroller holds the initials of their last names, and tapping one scrolls the list to that letter's
 * colleagues.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleFinderTest {
    @Test
    fun peopleFinderEntryOfTheSettingsMenuOpensThePeopleFinder() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        for (i in 1..33) data.getJSONArray("profiles").put(JSONObject().put("uid", "u480%02d".format(i)).put("ruid", "r480%02d".format(i))
            .put("attributes", JSONObject().put("firstName", "Finder").put("lastName", (if (i <= 30) "Pf%02d" else "Wf%02d").format(i))))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Obvavex" in it } }!!
            assertTrue(app.tapText("Obvavex"))
            assertTrue(app.idleUntil(10) { app.currentScreen() as? ObvaVexFragment } != null)
            val names = app.idleUntil(15) { app.visibleTexts().takeIf { "Ben Okafor" in it } }
            assertTrue(names!!.containsAll(listOf("Ada Lind", "Ben Okafor")))
            assertFalse("Finder Wf31" in names)
            val scroller = app.views(app.currentScreen()!!.requireView()).filterIsInstance<FastScrollerView>().single()
            assertEquals(listOf("L", "O", "P", "U", "W"), app.idleUntil(20) { app.visibleTexts(scroller).takeIf { it.size >= 5 } })
            val w = (0 until scroller.childCount).map { scroller.getChildAt(it) }.first { (it as TextView).text == "W" }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, scroller.width / 2f, (w.top + w.bottom) / 2f, 0))
            val scrolled = app.idleUntil(20) { app.visibleTexts().takeIf { "Finder Wf31" in it && "Ada Lind" !in it } }
            assertNotNull("screen ${app.currentScreen()}, texts ${app.visibleTexts()}", scrolled)
        }
    }
}
