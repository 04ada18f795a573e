@file:JvmName("JsonMaps")

package app.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

private val mapAdapter: JsonAdapter<Map<String, Any?>> by lazy {
    Moshi.Builder().build().adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
}

/** The JSON object in json as a map (numbers as Double), or null when json is null or not a JSON object. */
fun parseJsonMap(json: String?): Map<String, Any?>? {
    if (json == null) return null
    return try {
        mapAdapter.fromJson(json)
    } catch (e: Exception) {
        null
    }
}
