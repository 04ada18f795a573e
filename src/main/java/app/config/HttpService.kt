/*
 * Retrofit GET calls that take an already encoded path and a query map, so one service built for a
 * host's base URL can reach any path on that host.
 */
package app.config

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface HttpService {
    @GET("{path}")
    suspend fun fetchImage(@Path(value = "path", encoded = true) path: String, @Query("w") width: Int?, @Query("h") height: Int?, @QueryMap params: Map<String, String>): ResponseBody
    /**
     * The response body is streamed rather than buffered whole in memory.
     */
    @Streaming
    @GET("{path}")
    suspend fun downloadFile(@Path(value = "path", encoded = true) path: String, @QueryMap params: Map<String, String>): ResponseBody
    @GET("{path}")
    suspend fun fetchJson(@Path(value = "path", encoded = true) path: String, @QueryMap params: Map<String, String>): String?
}
