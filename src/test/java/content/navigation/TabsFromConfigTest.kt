/*
 * Fetches the server's config as a plain string through Retrofit's scalars converter, parses it
 * with the app's Moshi into a map, and decodes the `layout.tabs` list of its "app" object into
 * TabJson. The second case runs the same decoding on a hand-built layout, with no server.
 */
package content.navigation

import app.config3.RemoteConfigService
import app.json.mapType
import app.json.moshi
import app.json.selectValue
import com.renmetix.androidcore.content.tabs.TabJson
import com.renmetix.androidcore.startup.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import tabs.TabType

/**
 * C1: the bottom tabs come from the config's `layout.tabs`, decoded as OnRefreshCoroutine decodes them
 * (TabJson through the app's Moshi); a tab without a type is left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the decoding needs no app graph
class TabsFromConfigTest {
    @Test
    fun tabsOfTheServersConfigDecodeByType() {
        // `use` closes the server once the raw config string is fetched; the decoding after it
        // needs only that string.
        val json = StandInServer().use { server ->
            val service = Retrofit.Builder().baseUrl(server.baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create()).build()
                .create(RemoteConfigService::class.java)
            runBlocking { service.fetchConfig() }
        }
        val app = moshi.adapter<Map<String, Any>>(mapType).fromJson(json)!!["app"] as Map<*, *>
        val tabs = selectValue("layout.tabs", app, true).decodeList<TabJson>(TabJson::class.java)
        // The expected types follow the tabs of stubs/server/data.json in order, so MAGAZINE
        // appears twice; editing that file's tabs changes this list.
        assertEquals(listOf(TabType.INDEX, TabType.MAGAZINE, TabType.SETTINGS, TabType.MESSENGER, TabType.MAGAZINE, TabType.PLUGIN), tabs.map { it.type })
    }

    @Test
    fun aTabWithoutTypeIsLeftOut() {
        val layout = mapOf("tabs" to listOf(mapOf("title" to "Home", "type" to "index"), mapOf("title" to "No type")))
        // The second entry has no "type", so only "Home" should come out of the decoding.
        val tabs = selectValue("tabs", layout, true).decodeList<TabJson>(TabJson::class.java)
        assertEquals(listOf("Home"), tabs.map { it.title })
    }
}
