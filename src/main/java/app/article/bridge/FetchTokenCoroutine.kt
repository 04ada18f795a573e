/*
 * Loads a temporary token for the wrapped URL off the main thread and returns it as a String.
 */
package app.article.bridge

import app.json.selectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.upload.VimeoClient
import media.upload.loadTemporaryTokenForUrl
import okhttp3.HttpUrl as HttpRequest

class FetchTokenCoroutine(private val loader: VimeoClient, private val callback: HttpRequest) {
    suspend fun run(): String? {
        val map = withContext(Dispatchers.IO) {
            callback.loadTemporaryTokenForUrl(loader)
        }
        // A null load result skips the lookup of the tempt entry and returns null.
        return map?.let { selectValue("tempt", it, true).asType(String::class.java, true) }
    }
}
