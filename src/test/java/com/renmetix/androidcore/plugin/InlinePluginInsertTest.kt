package com.renmetix.androidcore.plugin

import com.renmetix.androidcore.engine.plugin.PluginWebView
import com.renmetix.androidcore.startup.SignedInApp
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * X4: a plugin insert in the Magazine tab's style (type "plugin", its plugin's URL in params) shows in the
 * magazine feed as an inline plugin cell whose plugin web view loads that URL as the signed-in user, its user agent
 * naming its container (inline).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InlinePluginInsertTest {
    @Test
    fun pluginInsertInTheFeedLoadsItsPlugin() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        val magazine = data.getJSONObject("conf").getJSONObject("app").getJSONObject("layout").getJSONArray("tabs").getJSONObject(1)
        magazine.getJSONObject("params").put("style", JSONObject().put("inserts", JSONArray().put(
            JSONObject().put("type", "plugin").put("index", 1).put("params", JSONObject().put("url", "https://guide.example.org/today")))))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            app.selectTab("Magazine")
            val web = app.idleUntil(20) {
                app.views(app.currentScreen()!!.requireView()).filterIsInstance<PluginWebView>().firstOrNull { it.url != null }
                    ?: run { app.lists(app.currentScreen()!!.requireView()).firstOrNull()?.scrollToPosition(1); null }
            }
            assertNotNull(web)
            assertTrue(web!!.url!!.startsWith("https://guide.example.org/today"))
            assertTrue(shadowOf(web).lastAdditionalHttpHeaders["x-iz-auth-token-user"]!!.isNotEmpty())
            assertTrue(web.settings.userAgentString, web.settings.userAgentString.endsWith("/Container:inline"))
        }
    }
}
