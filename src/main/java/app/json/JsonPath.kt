package app.json

/**
 * The JSON map lookups under the names their callers use: [find] gives the value at a path as a
 * JsonValue (selectValue), [get] the raw value (findValue); with [dotNotation] a dotted path walks
 * into nested maps.
 */
object JsonPath {
    fun find(path: String, map: Map<*, *>?, dotNotation: Boolean): JsonValue = selectValue(path, map, dotNotation)

    fun get(path: String, map: Map<*, *>?, dotNotation: Boolean): Any? = findValue(path, map, dotNotation)
}

/** selectValue for Java callers that reach it under this name. */
object SelectValuePath {
    @JvmStatic
    fun selectValue(path: String, map: Map<*, *>?, dotNotation: Boolean): JsonValue = app.json.selectValue(path, map, dotNotation)
}

/** selectValue for Java callers that reach it under this name. */
object JsonMaps {
    @JvmStatic
    fun selectValue(path: String, map: Map<*, *>?, dotNotation: Boolean): JsonValue = app.json.selectValue(path, map, dotNotation)
}

/** selectValue for Kotlin callers that reach it under this name. */
object ValueSelector {
    fun select(path: String, map: Map<*, *>?, dotNotation: Boolean): JsonValue = selectValue(path, map, dotNotation)
}

/** selectValue under the name its Kotlin callers use. */
fun jsonValue(path: String, map: Map<*, *>?, dotNotation: Boolean): JsonValue = selectValue(path, map, dotNotation)

/** The JSON text of a value (maps, lists, strings, numbers ...), as the app's JSON helpers write it. */
fun toJsonString(value: Any?): String? = androidx.lifecycle.a1_2.c0(value)
