package com.renmetix.androidcore.startup

import androidx.navigation.findNavController
import app.security.DeviceIntegrity
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild

/** S9: the startup integrity check disables the app on a build signed with test keys. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceIntegrityTest {
    @Test
    fun releaseBuildPassesAndTestKeysBuildIsCompromised() {
        assertFalse(DeviceIntegrity.isCompromised())
        ShadowBuild.setTags("test-keys")
        assertTrue(DeviceIntegrity.isCompromised())
    }

    /** S9: started again on a device found compromised, the app shows its disabled screen and clears the kept account. */
    @Test
    fun aCompromisedDeviceGetsTheDisabledScreenAndItsAccountCleared() {
        SignedInApp().use { app ->
            val account = (app.activity as CoreActivity).viewModel.authorizationHelper
            account.n("ann")
            app.controller.pause().stop().destroy()
            ShadowBuild.setTags("test-keys")
            val again = Robolectric.buildActivity(CoreActivity::class.java).setup().get()
            val nav = again.findNavController(R.id.nav_host_fragment)
            assertNotNull("at ${nav.currentDestination}", app.idleUntil(20) { nav.currentDestination?.takeIf { it.id == R.id.appDisabledFragment } })
            assertNull(account.h())
            // No sign-in page was opened
            assertNull(shadowOf(again).nextStartedActivity)
        }
    }
}
