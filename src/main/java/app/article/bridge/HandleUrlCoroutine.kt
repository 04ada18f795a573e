package app.article.bridge

import app.util.AnalyticsUtils
import content.navigation.ExportAgendaItemCoroutine

class HandleUrlCoroutine(private val client: AppWebViewClient, private val url: String) {
    suspend fun run() {
        val content = AnalyticsUtils.forContext(client.context).navigator
        // url must be a decimal number, or toLong throws NumberFormatException.
        content.onContentFragment { navigation, rootLayout ->
            ExportAgendaItemCoroutine(navigation, url.toLong())()
        }
    }
}
