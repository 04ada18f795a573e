package app.article.bridge

import app.util.AnalyticsUtils
import android.net.Uri

class OpenExternalMediaCoroutine(private val client: AppWebViewClient, private val url: String) {
    suspend fun run() {
        val content = AnalyticsUtils.forContext(client.context).navigator
        // Uri.parse does not validate, so a malformed url is still passed on.
        content.onContentFragment { navigation, rootLayout ->
            val uri = Uri.parse(url)
            navigation.openUriDefault(uri)
        }
    }
}
