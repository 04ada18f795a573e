/*
 * Uploads a picture given by its URI. The public uploadImage reads it through
 * MediaUtils.readOrientedBitmap and re-decodes PNG or JPEG content after a quality-60 encode. The
 * private uploadImage then encodes the bitmap as JPEG, Base64-encodes it and posts it. The JSON
 * reply becomes a map, and the source is deleted only when that map exists and delete is set. Both
 * steps run on the IO dispatcher.
 */
package media.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.renmetix.androidcore.engine.media.upload.ImageMediaUploadRequestBody
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import app.json.mapType
import app.json.moshi
import com.squareup.moshi.JsonAdapter as CachedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.MediaUtils
import app.config.RetrofitServiceFactory as PlatformServices
import app.config.rethrow as executeRethrowing
import app.settings2.PreferencesStore

class PlatformImageUploader(
    private val appPreferencesRepository: PreferencesStore,
    platformServices: PlatformServices,
) {
    /**
     * Built once and reused to parse every reply.
     */
    private val serviceObjectCache: CachedValue<Map<String, Any>> = moshi.adapter(mapType)
    private val serviceRegistry = platformServices

    suspend fun uploadImage(uri: Uri, context: Context, delete: Boolean): Map<String, Any>? {
        return withContext(Dispatchers.IO) {
            // An unreadable source returns null and nothing is uploaded.
            val bitmap = MediaUtils.readOrientedBitmap(context, uri) ?: return@withContext null
            val fileType = context.contentResolver.getType(uri)
            // Re-encode known image types at reduced quality before upload
            val compressedImg = when (fileType){
                "image/png" -> {
                    val imageBAOS = ByteArrayOutputStream()
                    // PNG is lossless, so Android ignores the quality value here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 60, imageBAOS)
                    BitmapFactory.decodeStream(ByteArrayInputStream(imageBAOS.toByteArray()))
                }
                "image/jpeg"-> {
                    val imageBAOS = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, imageBAOS)
                    BitmapFactory.decodeStream(ByteArrayInputStream(imageBAOS.toByteArray()))
                }
                else -> null
            } ?: bitmap

            val serviceObject = uploadImage(compressedImg)
            if(serviceObject != null && delete) {
                // Deletion happens only after a parsed reply, so a failed upload keeps the source.
                context.contentResolver.delete(uri, null, null)
            }
            serviceObject
        }
    }

    private suspend fun uploadImage(bitmap: Bitmap): Map<String, Any>? {
        return withContext(Dispatchers.IO) {
            val res = executeRethrowing {
                val baseUrl = appPreferencesRepository.configuration.baseUrl!!
                val service = serviceRegistry.create(MediaUploadService::class.java, baseUrl)
                val imageBAOS = ByteArrayOutputStream()
                // The bytes are always JPEG at quality 100, so they are sent as image/jpeg.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageBAOS)
                // Base64.DEFAULT inserts line breaks into the encoded text.
                val bitMapImg = Base64.encodeToString(imageBAOS.toByteArray(), Base64.DEFAULT)
                val mediaUploadRequestBody = ImageMediaUploadRequestBody(bitMapImg,"image/jpeg")
                service.uploadMedia(mediaUploadRequestBody)
            }
            runCatching {
                // An unparsable reply yields null instead of throwing.
                serviceObjectCache.fromJson(res)
            }.getOrNull()
        }
    }
}
