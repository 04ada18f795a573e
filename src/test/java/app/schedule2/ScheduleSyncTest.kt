/*
 * Wires a ScheduleClient by hand from encrypted preferences, a RetrofitServiceFactory with the
 * app's Moshi setup, and holders on one cache file, then calls refresh twice. The cache reads the
 * file the client writes. So the first refresh shows up in cache.schedule, and the second checks
 * that an unchanged answer leaves the cached map in place.
 */
package app.schedule2

import androidx.test.core.app.ApplicationProvider
import app.config.HttpUtils
import app.config.RetrofitServiceFactory
import app.settings2.EncryptedPreferences
import app.settings2.PreferencesStore
import com.renmetix.androidcore.startup.StandInServer
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** A3: schedule sync (`POST schedule.mpl` on the api URL, stubs/server) into the schedule file and cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleSyncTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private val server = StandInServer()

    @After
    fun stop() {
        server.close()
        // Cleared so the api URL of a closed server is not seen by later tests.
        System.clearProperty("endpoint.apiUrl")
    }

    @Test
    fun fetchedScheduleIsWrittenAndAnUnchangedOneKeepsTheCache() {
        System.setProperty("endpoint.apiUrl", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val prefs = PreferencesStore(EncryptedPreferences.EncryptedPreferencesFactory.create(context))
        val services = RetrofitServiceFactory(HttpUtils.createMoshiBuilder(Moshi.Builder().build()))
        val file = File(context.cacheDir, "schedule.json")
        // The cache and the client each get their own holder on the same path, so they share the
        // file and not the holder object.
        val cache = ScheduleCache(ScheduleFileHolder(file))
        val client = ScheduleClient(prefs, services, ScheduleFileHolder(file), cache)

        runBlocking { client.refresh() }
        val schedule = cache.schedule
        // The ids are Doubles because Moshi reads untyped JSON numbers as Double.
        assertEquals(listOf("s_poll" to 7.0, "quiz" to 8001.0, "survey" to 8002.0), ((schedule["schedule"] as Map<*, *>)["inserts"] as List<Map<*, *>>).map { it["type"] to it["id"] })
        // The same schedule again: the file is not rewritten and the cached one stays.
        runBlocking { client.refresh() }
        // cachedSchedule is still set, so the second refresh did not clear the cache.
        assertNotNull(cache.cachedSchedule)
        assertSame(schedule, cache.schedule)
    }
}
