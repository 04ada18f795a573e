/*
 * Walks the App preferences screen through its two offline-mode switches, leaves it, and then
 * reads WorkManager's record of the unique work ARTICLE_IMAGES_DOWNLOAD. The order of steps
 * matters: the cellular switch starts disabled and is tapped only once the Wi-Fi tap has enabled
 * it.
 */
package com.renmetix.androidcore.settings

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.work.NetworkType
import androidx.work.WorkManager
import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * T5: Settings -> App preferences: offline mode switched on for Wi-Fi and then for cellular too, and the screen
 * left: the background download of the articles' images is scheduled to run on any connection.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundSyncTest {
    @Test
    fun wifiAndCellularSwitchesScheduleTheSyncOnAnyNetwork() {
        SignedInApp().use { app ->
            assertTrue(app.tapSettingsEntry("App preferences"))
            val screen = app.idleUntil(20) { app.currentScreen() as? BasicTableFragment }!!
            // Collects every CompoundButton in the tree depth-first, a parent before its children,
            // so the destructuring below takes them in tree order.
            fun switches(v: View): List<CompoundButton> = listOfNotNull(v as? CompoundButton) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { switches(g.getChildAt(it)) } } ?: emptyList())
            // Waits for exactly two switches, the first taken as Wi-Fi and the second as cellular.
            val (wifi, cellular) = app.idleUntil(10) { switches(screen.requireView()).takeIf { it.size == 2 } }!!
            assertTrue(!cellular.isEnabled)
            wifi.performClick()
            app.idleUntil(10) { cellular.takeIf { it.isEnabled } }!!.performClick()
            // The work is looked up only after the screen is left.
            app.activity.onBackPressedDispatcher.onBackPressed()
            val work = app.idleUntil(20) { WorkManager.getInstance(app.app).getWorkInfosForUniqueWork("ARTICLE_IMAGES_DOWNLOAD").get().firstOrNull() }!!
            // CONNECTED allows any network, where UNMETERED would limit the download to Wi-Fi.
            assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        }
    }
}
