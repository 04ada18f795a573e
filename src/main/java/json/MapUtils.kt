package json

import app.json.JsonValue
import app.json.selectValue

/** Reads a value out of a JSON map by its path ("a.b" with dot notation). */
object MapUtils {
    @JvmStatic
    fun select(path: String, map: Map<*, *>?, dotNotation: Boolean): JsonValue = selectValue(path, map, dotNotation)
}

/** The plain value at a path ("a.b" with dot notation) of a JSON map, or null. */
fun valueForKey(path: String, map: Map<*, *>?, dotNotation: Boolean): Any? = selectValue(path, map, dotNotation).value
