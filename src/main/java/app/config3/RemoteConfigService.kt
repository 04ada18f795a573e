/*
 * Declares one suspending GET whose response body is returned as raw text.
 */
package app.config3

import retrofit2.http.GET

interface RemoteConfigService {
    @GET("v2/conf")
    suspend fun fetchConfig(): String
}
