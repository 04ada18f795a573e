package json

import app.json.JsonValue
import app.json.selectValue

/** Reads a value out of a JSON map by its path ("a.b" with dot notation). */
object MapUtils {
    @JvmStatic
    fun select(path: String, map: Map<*, *>?, dotNotation: Boolean): JsonValue = selectValue(path, map, dotNotation)
}
