/*
 * Retrofit endpoints for media uploads, resolved against whatever base URL the caller passes. Each
 * call suspends and returns the raw response body as a string, which the caller parses.
 */
package media.upload

import com.renmetix.androidcore.engine.media.upload.ImageMediaUploadRequestBody
import com.renmetix.androidcore.engine.media.upload.PlatformVimeoUrlRequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MediaUploadService {
    @POST("upload-media")
    suspend fun uploadMedia(
        @retrofit2.http.Body body: ImageMediaUploadRequestBody
    ): String

    @POST("upload-media/addin/{addInId}/vimeo/upload/")
    suspend fun getVimeoUploadUrl(
        @retrofit2.http.Path("addInId") addInId: String,
        @Body body: PlatformVimeoUrlRequestBody
    ): String

    @GET("tempt")
    suspend fun getTemporaryToken(@retrofit2.http.Query(value = "path", encoded = true) path: String): String?
}
