package app.plugin

import app.bookmarks.ConfigUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The params a plugin web view loads with (X1/X4): which arguments the default bits replace, and when two loads are the same. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class InlinePluginParamsTest {
    @Test
    fun defaultBitsReplaceArgumentsAndSameValuesMeanSameLoad() {
        // Tab without a plugin entry (PluginWebController): token, user agent and container fall back.
        val tab = InlinePluginParams("https://plugin.example/app", "token", true, 3, true, "udid", true, 142)
        assertNull(tab.accessToken)
        assertEquals(false, tab.useCustomUserAgent)
        assertEquals(0, tab.container)
        assertEquals("udid", tab.udid)
        // Reload after a token change (PluginReloadObserver): device id is never sent.
        val reload = InlinePluginParams("https://plugin.example/app", "token", true, 1, true, "udid", false, 176)
        assertEquals("token", reload.accessToken)
        assertEquals(false, reload.sendUdid)
        assertNull(reload.udid)
        assertEquals(1, reload.container)

        val again = InlinePluginParams("https://plugin.example/app", "token", true, 1, false, null, false, 0)
        assertEquals(reload, again)
        assertEquals(reload.hashCode(), again.hashCode())
        assertNotEquals(reload, InlinePluginParams("https://plugin.example/app", "token2", true, 1, false, null, false, 0))
    }

    @Test
    fun containerNamesForUserAgentAndLog() {
        assertEquals("tab", ConfigUtils.browserTypeValue(1))
        assertEquals("inline", ConfigUtils.browserTypeValue(2))
        assertEquals("popup", ConfigUtils.browserTypeValue(3))
        assertEquals(
            "InlinePluginParams(url=u, accessToken=null, useCustomUserAgent=false, container=null, sendUdid=false, udid=null, refreshOnFocus=false, forceReload=false)",
            InlinePluginParams("u", null, false, 0, false, null, false, 0).toString()
        )
        assertEquals(true, InlinePluginParams("u", null, false, 2, false, null, false, 0).toString().contains("container=INLINE"))
    }
}
