package com.renmetix.androidcore.obvavex

import com.renmetix.androidcore.content.obvavex.ObvaVexFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * P1/P6: the settings menu's people finder entry (from the config) opens the people finder, which lists the
 * colleagues of the config's people finder groups that the full refresh after sign-in synced from the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleFinderTest {
    @Test
    fun peopleFinderEntryOfTheSettingsMenuOpensThePeopleFinder() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Obvavex" in it } }!!
            assertTrue(app.tapText("Obvavex"))
            assertTrue(app.idleUntil(10) { app.currentScreen() as? ObvaVexFragment } != null)
            val names = app.idleUntil(15) { app.visibleTexts().takeIf { "Ben Okafor" in it } }
            assertTrue(names!!.containsAll(listOf("Ada Lind", "Ben Okafor")))
        }
    }
}
