package json

import app.json.JsonValue
import app.json.getMoshi
import app.json.mapType
import app.json.selectValue
import java.lang.reflect.Type

/** The JSON helpers as the settings view models call them: the map type of a JSON object and a value by path. */
object JsonValues {
    @JvmField
    val MAP_TYPE: Type = mapType

    @JvmStatic
    fun find(path: String, map: Map<*, *>?, dotNotation: Boolean): JsonValue = selectValue(path, map, dotNotation)
}

/** The app's shared Moshi; adapter(type).fromJson(json) reads JSON text (Kotlin, so Java callers need not catch IOException). */
object MoshiProvider {
    @JvmStatic
    fun get(): MoshiProvider = this

    fun adapter(type: Type): Adapter = Adapter(getMoshi().adapter<Any>(type))

    class Adapter(private val adapter: com.squareup.moshi.JsonAdapter<Any>) {
        fun fromJson(json: String): Any? = adapter.fromJson(json)
    }
}
