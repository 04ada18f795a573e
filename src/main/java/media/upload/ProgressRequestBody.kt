package media.upload

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.config.ProgressListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Request body that streams the content at uri from the content resolver and tells the listener
 * the percentage written so far, then onComplete once the whole content is written.
 */
class ProgressRequestBody(
	private val contentResolver: ContentResolver,
	private val uri: Uri,
	private val listener: ProgressListener,
) : RequestBody() {

	override fun contentType(): MediaType = "application/offset+octet-stream".toMediaType()

	override fun contentLength(): Long =
		contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
			if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else -1L
		} ?: -1L

	override fun writeTo(sink: BufferedSink) {
		val total = contentLength()
		val input = contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
		input.use { stream ->
			val buffer = ByteArray(8192)
			var written = 0L
			var read = stream.read(buffer)
			while (read != -1) {
				sink.write(buffer, 0, read)
				written += read
				if (total > 0) listener.onProgress((written * 100 / total).toInt())
				read = stream.read(buffer)
			}
		}
		listener.onComplete()
	}
}
