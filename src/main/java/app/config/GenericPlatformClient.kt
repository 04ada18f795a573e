package app.config

import app.json.mapType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * An [HttpService] for one host, with the adapter that reads its JSON answers as a map.
 */
class GenericPlatformClient(val service: HttpService) {
    val jsonAdapter: JsonAdapter<Map<String, Any>> = Moshi.Builder().build().adapter(mapType)
}
