package com.renmetix.androidcore.content

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C8: the News index's text insert links to an outside address (action "url", params.link); a tap on it
 * opens that address in the browser the config prefers, with no defaultBrowserType the app's own browser
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExternalLinkTest {
    @Test
    fun aTapOnTheTextInsertOpensItsLinkInTheBrowserScreen() {
        SignedInApp().use { app ->
            // The channel grid below the text insert is taller than the screen: scroll until the insert shows.
            assertTrue(app.scrollToAndTap("Getting there"))
            val browser = app.idleUntil(20) { app.currentScreen() as? PluginFragment }!!
            val params = browser.requireArguments().getParcelable<NavDestinationVariables>("navDestinationVariables")!!.params!!
            assertTrue(params, params.contains("\"url\":\"https://maps.example.com/route\""))
        }
    }
}
