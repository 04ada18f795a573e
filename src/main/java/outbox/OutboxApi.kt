/*
 * Retrofit GET of outbox.mpl; the info query value is sent as given, without re-encoding.
 */
package outbox

import retrofit2.http.GET
import retrofit2.http.Query

interface OutboxApi {
  @GET("outbox.mpl")
  suspend fun fetchOutbox(@Query("info", encoded = true) info: String): String?
}
