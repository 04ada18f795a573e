package com.renmetix.androidcore.appdebug

import com.renmetix.androidcore.content.appdebug.AppDebugFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * D1: a user of the "tester" group (the stand-in server's user) finds a Debug entry at the end of the settings
 * menu; it opens the debug screen with the app's versions, id and the config's hash.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugScreenTest {
    @Test
    fun testersReachTheDebugScreenFromTheSettings() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "App preferences" in it } }!!
            val menu = app.lists(app.currentScreen()!!.requireView()).first()
            menu.scrollToPosition(menu.adapter!!.itemCount - 1)
            app.idle(1)
            assertTrue(app.tapText("Debug"))
            assertTrue(app.idleUntil(10) { app.currentScreen() as? AppDebugFragment } != null)
            assertTrue(app.visibleTexts().containsAll(listOf("App Version", "Core Version", "App id", "Configuration")))
        }
    }
}
