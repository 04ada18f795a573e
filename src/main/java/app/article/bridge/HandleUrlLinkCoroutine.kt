package app.article.bridge

import app.util.AnalyticsUtils
import context.ArticleContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jalvenia.HttpRequest

class HandleUrlLinkCoroutine(private val client: AppWebViewClient, private val url: String, private val callback: HttpRequest) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val content = AnalyticsUtils.forContext(client.context).navigator
            content.onContentFragment { navigation, rootLayout ->
                val hostRef = client.hostRef
                val host = hostRef?.get()
                // A non-null host that is not an ArticleContext throws ClassCastException.
                val controller = host as ArticleContext?
                val article = controller?.getArticle()
                val link = article?.getLink()

                // Counts as own link only on an exact string match. A missing host, article or
                // link counts as external.
                val isOwnLink = if (link != null) link == url else false

                navigation.handleSelectOnExternalUrl(callback, rootLayout, isOwnLink)
            }
        }
    }
}
