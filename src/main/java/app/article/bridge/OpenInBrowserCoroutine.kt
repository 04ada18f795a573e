package app.article.bridge

import app.util.AnalyticsUtils
import android.net.Uri

class OpenInBrowserCoroutine(private val client: AppWebViewClient, private val url: String) {
    suspend fun run() {
        val content = AnalyticsUtils.forContext(client.context).navigator
        // Same as external media: the url is parsed without validation and passed to
        // openUriDefault.
        content.onContentFragment { navigation, rootLayout ->
            val uri = Uri.parse(url)
            navigation.openUriDefault(uri)
        }
    }
}
