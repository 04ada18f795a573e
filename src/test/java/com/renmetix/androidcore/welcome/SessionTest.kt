/*
 * Signs in once, destroys the activity, then builds a fresh CoreActivity on the same application
 * and server, standing in for a restart.
 */
package com.renmetix.androidcore.welcome

import androidx.navigation.findNavController
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** S6: a signed-in user stays signed in when the app starts again (the token kept in the encrypted preferences). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionTest {
    @Test
    fun aSignedInUserStaysSignedInWhenTheAppStartsAgain() {
        SignedInApp().use { app ->
            app.controller.pause().stop().destroy()
            // Nothing signs in again after this point, so reaching the content destination rests
            // on the token the app already holds.
            val again = Robolectric.buildActivity(CoreActivity::class.java).setup().get()
            val nav = again.findNavController(R.id.nav_host_fragment)
            // idleUntil returns null on timeout instead of failing, so the assertion below is what
            // reports a wrong destination.
            app.idleUntil(10) { nav.currentDestination?.takeIf { it.id == R.id.contentFragment } }
            assertEquals(R.id.contentFragment, nav.currentDestination?.id)
            // No sign-in page was opened
            assertNull(shadowOf(again).nextStartedActivity)
        }
    }
}
