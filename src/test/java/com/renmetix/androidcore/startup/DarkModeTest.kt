/*
 * Captures the status bar colour, feeds the activity a copy of its configuration switched to night
 * mode, and then checks the activity's dark-mode flag and that the colour has changed.
 */
package com.renmetix.androidcore.startup

import android.content.res.Configuration
import com.renmetix.androidcore.CoreActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** S10: switching the system to dark mode recolours the system bars from the config's theme. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DarkModeTest {
    @Test
    fun darkModeRecoloursTheSystemBars() {
        SignedInApp().use { app ->
            val light = app.activity.window.statusBarColor
            val night = Configuration(app.activity.resources.configuration)
            // Clearing the bits under UI_MODE_NIGHT_MASK before setting NIGHT_YES leaves the other
            // uiMode bits, such as the UI type, as they were.
            night.uiMode = (night.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
            app.controller.configurationChange(night)
            app.idle(2)
            assertTrue((app.activity as CoreActivity).viewModel.darkMode)
            // Compared against the colour captured before the change.
            assertNotEquals(light, app.activity.window.statusBarColor)
        }
    }
}
