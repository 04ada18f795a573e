package app.media

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * A Retrofit interface for loading images from a remote service.
 *
 * This interface supports two loading methods:
 * - Coroutine-based suspend function for direct response body retrieval
 * - Call-based streaming method for more flexible response handling
 *
 * Requests are made to the root path "/" with the following query parameters:
 * - `url`: The URL of the image to be loaded.
 * - `w`: The width of the image to be loaded.
 * - `art`: The article ID associated with the image (optional).
 * - `type`: Only used by the streaming method.
 */
interface ImageApi {

    @GET("/")
    @Streaming
    fun streamImage(
        @Query("url") link: String,
        @Query("type") type: String,
        @Query("art") articleId: String
    ): Call<ResponseBody>

    @GET("/")
    suspend fun loadImage(
        @Query(value = "url",
            encoded = true) link: String,
        @Query("w") width: Int,
        @Query("art") articleId: String?
    ): ResponseBody

}
