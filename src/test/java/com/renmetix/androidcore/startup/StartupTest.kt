package com.renmetix.androidcore.startup

import com.renmetix.androidcore.CoreApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.json.JSONObject
import java.io.File

/**
 * S1/S2: the real CoreApplication (from the manifest) builds its graph on Robolectric's device, and its remote
 * config client fetches the config from stubs/server, the base URL being the endpoint setting.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartupTest {
    private val server = StandInServer()

    @After
    fun stop() {
        server.close()
        System.clearProperty("endpoint.baseUrl")
    }

    @Test
    fun appBuildsItsGraphAndFetchesTheConfigFromTheServer() {
        val app = server.startApp()
        val client = app.appComponent.configStore
        val config = runBlocking { client.refresh() }
        assertSame(config, client.currentConfig)
        assertEquals("Event App", config.remoteData["name"])
    }

    @Test
    fun resourcesWhoseDownloadFailsKeepNoChecksumSoTheNextRefreshTriesAgain() {
        server.close()
        val data = JSONObject(File("stubs/server/data.json").readText())
        data.getJSONObject("conf").getJSONObject("app").put("resources", JSONObject().put("url", "http://vendor.example/resources.zip"))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        StandInServer(file).use { other ->
            val client = other.startApp().appComponent.configStore
            runBlocking { client.refresh() }
            // the resources host is not reachable, so nothing marks these resources as had
            assertNull(client.preferences.getPreferencesOrDefault().resourcesChecksum)
        }
    }
}
