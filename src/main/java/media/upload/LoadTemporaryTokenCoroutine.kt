package media.upload

import android.util.Log
import jalvenia.HttpRequest

suspend fun HttpRequest.loadTemporaryTokenForUrl(clientObject: PlatformVideoClient): Map<String, Any>? {
    // A failed request is logged and gives null. A null or unparseable body also gives null.
    val response = runCatching {
        val url = this.url()
        val service = clientObject.platformStore.getService(MediaUploadService::class.java, clientObject.appPreferencesRepository.configuration.baseUrl!!)
        service.getTemporaryToken(url)
    }.getOrElse { e->
        Log.e("WebViewClient", "Error loading tempt for $this")
        return null
    }
    return response?.let {
        runCatching { clientObject.metadataCache.fromJson(it) }.getOrNull()
    }
}
