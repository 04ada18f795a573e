/*
 * Uploads one content item to Vimeo: reads its byte size, asks VimeoClient for an upload ticket,
 * then sends the whole body in one request through VimeoUploadApi. It returns identifying headers
 * only when the upload is confirmed complete, and null otherwise.
 */
package media.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.config.ProgressListener
import app.config.rethrow as executeRethrowing
import app.json.selectValue
import kotlin.system.measureTimeMillis

class UploadVideoToVimeo( private val context: Context, private val uri: Uri, private val repository: VimeoClient, private val addInId: String,private val deleteSource:Boolean ) {
	suspend fun upload(): Map<String, String>? {
		// A null cursor from the resolver ends the upload with null before any network call.
		val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return null
		val size = cursor.use {
			val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
			cursor.moveToFirst()
			cursor.getLong(sizeIndex)
		}
		// The size goes out as a decimal string, and that same string is later matched against the
		// server's upload-offset header.
		val raw = repository.requestUploadTicket(addInId, size.toString()) ?: return null
		val uploadUrl = selectValue("uploadUrl", raw, true).valueAs(String::class.java, true)
		val vimeoVideoId = selectValue("videoId", raw, true).valueAs(String::class.java, true)
		if (uploadUrl.isNullOrEmpty() || vimeoVideoId.isNullOrEmpty()) return null
		var headers: Map<String, String>? = null
		measureTimeMillis {
			val requestBody = ProgressRequestBody(context.contentResolver, uri, object : ProgressListener {
				override fun onProgress(progress: Int) {}
				override fun onComplete() {}
			})
			val response = executeRethrowing { repository.apiLazy.value.uploadChunk(uploadUrl, requestBody) }
			val raw = response.raw()
			// The upload is complete only when the server answers 204 with an offset equal to the file size
			if (raw.code == 204) {
				val uploadOffset = raw.header("upload-offset")
				// Example: a 1048576-byte file counts as complete only if the header reads exactly
				// "1048576". A missing or different value leaves headers null, and the source is
				// not deleted.
				if (uploadOffset == size.toString()) {
					headers = mapOf(
						"videoId" to vimeoVideoId,
						"vimeoAddInId" to addInId,
						"upload-offset" to uploadOffset.toString(),
					)
					if(deleteSource) context.contentResolver.delete(uri, null, null)
				}
			}
		}
		return headers
	}
}
