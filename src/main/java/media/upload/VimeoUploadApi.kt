/*
 * Declares the single upload call: a PATCH to the ticket's absolute URL that sends the whole body
 * from offset 0 and returns the raw Retrofit response.
 */
package media.upload

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Url

interface VimeoUploadApi {
	@PATCH
	@Headers(
		"Accept: application/vnd.vimeo.*+json;version=3.4",
		"Content-Type: application/offset+octet-stream",
		"Upload-Offset: 0",
		"Tus-Resumable: 1.0.0",
	)
	suspend fun uploadChunk(@Url uploadUrl: String, @Body body: RequestBody): Response<ResponseBody>
}
