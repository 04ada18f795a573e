/*
 * Fetches a temporary token for this URL's encoded path and parses the JSON reply into a map. It
 * returns null if the request fails, the reply is null or the JSON does not parse.
 */
package media.upload

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import app.json.mapType
import app.json.moshi
import okhttp3.HttpUrl as HttpRequest
import media.upload.VimeoClient as PlatformVideoClient

suspend fun HttpRequest.loadTemporaryTokenForUrl(clientObject: PlatformVideoClient): Map<String, Any>? {
    val response = runCatching {
        val url = this.encodedPath
        // If baseUrl is null, the !! throws inside runCatching, so the function returns null.
        val service = clientObject.platformStore.getService(MediaUploadService::class.java, clientObject.appPreferencesRepository.configuration.baseUrl!!)
        service.getTemporaryToken(url)
    }.getOrElse { e->
        if (e is CancellationException) throw e
        Log.e("WebViewClient", "Error loading tempt for $this", e)
        return null
    }
    return response?.let {
        runCatching { moshi.adapter<Map<String, Any>>(mapType).fromJson(it) }.getOrNull()
    }
}
