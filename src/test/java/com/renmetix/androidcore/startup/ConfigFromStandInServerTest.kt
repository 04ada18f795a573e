/*
 * Calls the app's RemoteConfigService through Retrofit against a StandInServer, which is created
 * before each test and closed after it. The raw string answer is parsed with Moshi into nested
 * maps, and the test checks the tab types of app.layout and the channel key of app.content.
 */
package com.renmetix.androidcore.startup

import app.config3.RemoteConfigService
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * S2: the app's config call (RemoteConfigService, `GET v2/conf`) against stubs/server, started as the
 * README's start command starts it. The answer carries the `app` map AppConfig.Factory.create needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a plain Application: these cases need no app start
class ConfigFromStandInServerTest {
    private lateinit var server: StandInServer
    /**
     * A getter, so it reads the URL of the server built for the current test.
     */
    private val baseUrl get() = server.baseUrl

    @Before
    fun startServer() {
        server = StandInServer()
    }

    @After
    fun stopServer() {
        server.close()
    }

    @Test
    fun configIsFetchedFromTheServerAndHoldsTheAppMap() {
        // The scalars converter hands the body back as a String, which Moshi then parses.
        val service = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build().create(RemoteConfigService::class.java)
        val json = runBlocking { service.fetchConfig() }
        // With no type adapters, JSON objects become maps, arrays become lists, and numbers become
        // Doubles, hence the casts below.
        val map = Moshi.Builder().build().adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).fromJson(json)!!
        @Suppress("UNCHECKED_CAST")
        val app = map["app"] as Map<String, Any>
        @Suppress("UNCHECKED_CAST")
        val tabs = (app["layout"] as Map<String, Any>)["tabs"] as List<Map<String, Any>>
        // The order is checked as well; "magazine" is expected twice.
        assertEquals(listOf("index", "magazine", "settings", "messenger", "magazine", "plugin"), tabs.map { it["type"] })
        // Only the key's presence is checked, not its value.
        assertTrue((app["content"] as Map<*, *>).containsKey("channel"))
    }
}
