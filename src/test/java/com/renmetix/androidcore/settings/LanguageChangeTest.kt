package com.renmetix.androidcore.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * T3: Settings -> language -> another language of the config, confirmed: the choice is stored on the user
 * (sent to the server with the next batch), and the full refresh that follows shows the tabs in that language.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LanguageChangeTest {
    @Test
    fun choosingALanguageReloadsTheAppInIt() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "App preferences" in it } }!!
            assertTrue(app.tapText("App language title"))
            assertTrue(app.tapText("Nederlands"))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val tabs = app.idleUntil(20) {
                app.bottomNavigation!!.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).title.toString() } }.takeIf { "Nieuws" in it }
            }
            assertEquals(listOf("Nieuws", "Magazine", "Instellingen", "Berichten", "Guide"), tabs)
        }
    }
}
