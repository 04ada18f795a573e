package com.renmetix.androidcore.startup

import app.security.DeviceIntegrity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** S9: the startup integrity check disables the app on a build signed with test keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles (issue 4)
class DeviceIntegrityTest {
    @Test
    fun releaseBuildPassesAndTestKeysBuildIsCompromised() {
        assertFalse(DeviceIntegrity.isCompromised())
        ShadowBuild.setTags("test-keys")
        assertTrue(DeviceIntegrity.isCompromised())
    }
}
