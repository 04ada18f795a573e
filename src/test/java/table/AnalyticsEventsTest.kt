package table

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user-preference messages queued when a profile preference changes (settings, own profile). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a plain Application: these cases need no app start
class AnalyticsEventsTest {
    private val adapter = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    private fun data(json: String): Map<String, Any?> {
        val event = adapter.fromJson(json)!!
        assertEquals("userPreferences", event["msgtype"])
        // "data" is a JSON string holding the change
        return adapter.fromJson(event["data"] as String)!!
    }

    @Test
    fun setAndUnsetCarryTheChangeAsAnEncodedString() {
        assertEquals(mapOf("#set" to mapOf("lang" to "nl \"x\"")),
            data(AnalyticsEvents.instance.set("lang", "\"nl \\\"x\\\"\"").jsonValue))
        assertEquals(mapOf("#set" to mapOf("tags" to listOf("a", "b"))),
            data(AnalyticsEvents.instance.set("tags", "[\"a\",\"b\"]").jsonValue))
        assertEquals(mapOf("#unset" to listOf("lang")), data(AnalyticsEvents.instance.unset("lang").jsonValue))
    }
}
