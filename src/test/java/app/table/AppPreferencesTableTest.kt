/*
 * Drives AppPreferencesTable as the page would: a click on wifiSwitch, then willDisappear in a
 * main-scope coroutine, then a drained main looper so the save has finished before the preferences
 * are read back through the network client.
 */
package app.table

import android.os.Looper
import android.view.View
import context.appRoot
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** T5: the offline-mode switch frees the mobile switch and is saved when the settings page is left. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppPreferencesTableTest {
    @Test
    fun wifiSwitchIsSavedOnLeavingAndEnablesTheMobileSwitch() {
        val root = appRoot()
        val table = AppPreferencesTable(root, null, null)
        assertFalse(table.mobileSwitch.enabled.get())

        // Any View built on the app's context serves as the click target.
        table.wifiSwitch.onClick(View(root.services.app.context))
        assertTrue(table.mobileSwitch.enabled.get())
        MainScope().launch { table.willDisappear() }
        // launch only queues the coroutine on the main looper; without this idle, willDisappear
        // would not have run yet.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(root.services.app.networkClient.getPreferencesOrDefault().offlineMode)
    }
}
