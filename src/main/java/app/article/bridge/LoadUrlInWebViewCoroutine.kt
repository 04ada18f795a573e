/*
 * Creates a data source from the article controller and has it handle the profile request in the
 * given WebView.
 */
package app.article.bridge

import android.webkit.WebView
import context.ArticleContext
import context.BasicProfileContext

class LoadUrlInWebViewCoroutine(private val controller: ArticleContext, private val request: BasicProfileContext, private val webView: WebView) {
    suspend fun run() {
        controller.createDataSource().handleSelect(request, webView, true)
    }
}
