/*
 * Reads an image from a content Uri, re-encodes it, uploads it as multipart media to one
 * conversation and returns the server's JSON reply parsed into a map. A missing content type or an
 * unreadable bitmap returns null before any network call, and a reply that fails to parse also
 * gives null.
 */
package app.messenger2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.ui.MediaUtils
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadImageCoroutine(
    private val appContext: Context,
    private val imageUri: Uri,
    private val messengerClient: MessengerClient,
    private val conversationId: String,
    private val deleteSourceFlag: Boolean
) {
    suspend fun run() : Map<String, Any?>? {
        val contentType = appContext.contentResolver.getType(imageUri) ?: return null
        val bitmap = MediaUtils.readOrientedBitmap(appContext, imageUri)
            ?: return null
        ByteArrayOutputStream().use { output ->
            val type = contentType.toMediaType()
            // Only PNG stays PNG; every other type is re-encoded as JPEG at quality 60, which
            // lossless PNG ignores.
            bitmap.compress(
                if (type.subtype == "png") {
                    Bitmap.CompressFormat.PNG
                } else {
                    Bitmap.CompressFormat.JPEG
                },
                60,
                output
            )
            // The declared media type follows the chosen encoding, so an image/webp source is sent
            // as JPEG bytes labelled image/jpeg.
            val requestFile = output.toByteArray().toRequestBody(
                if (type.subtype == "png") type else "image/jpeg".toMediaType()
            )
            val file = MultipartBody.Part.createFormData(
                "media",
                imageUri.lastPathSegment,
                requestFile
            )
            val response = messengerClient.messengerApi.uploadMedia(conversationId, file)
            if (response != null) {
                // The source is deleted once the upload returns, before parsing, so a reply that
                // fails to parse still removes the original.
                if (deleteSourceFlag) {
                    appContext.contentResolver.delete(imageUri, null, null)
                }
                // Parse exceptions are swallowed and turned into null.
                return runCatching {
                    messengerClient.mapAdapter.fromJson(response)
                }.getOrNull()
            }
            return null
        }
    }
}
