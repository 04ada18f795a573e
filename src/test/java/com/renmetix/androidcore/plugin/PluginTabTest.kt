package com.renmetix.androidcore.plugin

import android.util.Base64
import android.view.View
import app.plugin.PluginWebController
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.engine.plugin.PluginWebView
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.net.URL

/**
 * X1, X2: the config's plugin tab ("Guide") loads its plugin's URL in the plugin web view, with the app's
 * parameters, the signed-in user's token header and the app's user agent naming its container (tab), and loads it
 * again on its refresh action; the page's `pluginBridge` stores a file it hands over as base64 in the app's
 * documents folder.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PluginTabTest {
    @Test
    fun pluginTabLoadsItsUrlAsTheSignedInUser() {
        SignedInApp().use { app ->
            // a channel opened from the News index hides the tab bar; the Guide tab, a root tab, shows it again
            app.openReporters()
            assertNotNull(app.idleUntil(5) { app.bottomNavigation!!.takeIf { it.visibility == View.GONE } })
            val web = openGuide(app)
            assertNotNull(app.idleUntil(5) { app.bottomNavigation!!.takeIf { it.visibility == View.VISIBLE && it.alpha == 1f } })
            assertTrue(web.url!!.startsWith("https://guide.example.org/floorplan?"))
            assertTrue(web.url!!.contains("lang=en"))
            assertTrue(shadowOf(web).lastAdditionalHttpHeaders["x-iz-auth-token-user"]!!.isNotEmpty())
            assertTrue(web.settings.userAgentString, web.settings.userAgentString.endsWith("/Container:tab"))
            // the user follows a link on the page, then refreshes (the refresh button of the screen's bar): the plugin's page loads
            // again, also when the app's own refresh fails (the server refuses the config)
            web.loadUrl("https://guide.example.org/halls")
            URL(app.server.baseUrl + "_stub/reject?path=v2/conf&status=500").readText()
            assertTrue(app.tapBarButton("refresh"))
            assertTrue(web.url, app.idleUntil(10) { web.url!!.takeIf { it.startsWith("https://guide.example.org/floorplan?") } } != null)
        }
    }

    @Test
    fun pageBridgeStoresAFileItHandsOver() {
        SignedInApp().use { app ->
            val web = openGuide(app)
            val bridge = shadowOf(web).getJavascriptInterface("pluginBridge") as PluginWebController
            val data = "data:application/pdf;base64," + Base64.encodeToString("%PDF-1.4 floor plan".toByteArray(), Base64.NO_WRAP)
            bridge.storeFileFromBase64(data, "../plans/floor.pdf")
            val file = File(app.activity.cacheDir, "documents/floor.pdf")
            assertEquals("%PDF-1.4 floor plan", app.idleUntil(10) { file.takeIf { it.exists() }?.readText() })
        }
    }

    private fun openGuide(app: SignedInApp): PluginWebView {
        app.selectTab("Guide")
        val screen = app.idleUntil(10) { app.currentScreen() as? PluginFragment }!!
        val web = app.views(screen.requireView()).filterIsInstance<PluginWebView>().first()
        app.idleUntil(10) { web.url }
        return web
    }
}
