package app.config

import app.json.getMoshi
import app.json.mapType
import com.squareup.moshi.JsonAdapter

/**
 * An [HttpService] for one host, with the adapter (from the shared Moshi instance) that reads its JSON
 * answers as a map.
 */
class GenericPlatformClient(val service: HttpService) {
    val jsonAdapter: JsonAdapter<Map<String, Any>> = getMoshi().adapter(mapType)
}
