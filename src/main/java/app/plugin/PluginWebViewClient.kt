package app.plugin

import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.config.parseUrl
import app.links.AppLinks
import links.LinkHosts
import app.core.AppComponent
import app.strings.TextKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * WebViewClient for plugin pages: it passes HTTP error responses to the callback, shows an error
 * alert when the renderer dies, and sends certain links to the app's content navigation instead of
 * loading them in the WebView.
 */
class PluginWebViewClient(
    private val engine: AppComponent,
    private val responseHandler: (response: WebResourceResponse) -> Unit
) : WebViewClient() {

    /**
     * Null until an app-scheme link with a parseable "url" parameter is handled; each such link
     * replaces it with a new random UUID, which is also appended to that link as webview_id.
     */
    var webViewId: String? = null

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        if (response != null) {
            Log.e("PluginWebViewClient", "HttpError: " + response.statusCode)
            // The callback runs only for non-null responses, before the default handling.
            responseHandler(response)
        }
        super.onReceivedHttpError(view, request, response)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {


        Log.e("WebViewClient", "Error loading html - Render Process Gone")

        // The alert appears only when a config is loaded, but true is returned either way, telling
        // WebView the app has handled the crash and should not be killed.
        val appConfig = engine.configStore.currentConfig
        if (appConfig != null) {
            val config = appConfig.createThemeConfig()
            val builder = AlertParams.AlertParamsFactory.createWithOkConfirm(
                AlertParams.DEFAULT,
                config,
                TextKey.UNKNOWN_ERROR_TITLE, TextKey.UNKNOWN_ERROR_MESSAGE
            )
            AlertDialogs.showAlert(engine.permissions, builder, null, 4)
        }

        return true
    }


    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        // The request scheme must be a prefix of the first entry in AppLinks.schemes; an empty
        // list never matches.
        if (scheme != null && AppLinks.schemes.firstOrNull()?.startsWith(scheme) == true) {
            // The target address is carried in the "url" query parameter
            val url = request.url.getQueryParameter("url")
            if (url != null) {
                // If "url" is missing or cannot be parsed, the request falls through to the host
                // check below.
                url.parseUrl()?.let { httpRequest ->
                    webViewId = UUID.randomUUID().toString()

                    val updatedHttpRequest = httpRequest.newBuilder().addQueryParameter("webview_id", webViewId).build()

                    // Navigation runs in GlobalScope, so it is not tied to this WebView's
                    // lifetime.
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            engine.navigation.onContentFragment { contentNavigation, window ->
                                contentNavigation.handleSelectOnExternalUrl(updatedHttpRequest, window, true, 2)
                            }
                        }
                    }
                    return true
                }
            }
        }

        val r = request.url.toString().parseUrl()
        // Listed hosts are navigated without a webview_id and with the handler's default
        // arguments.
        if (r != null && r.host in LinkHosts.HOSTS) {
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    engine.navigation.onContentFragment { contentNavigation, window ->
                        contentNavigation.handleSelectOnExternalUrl(r, window)
                    }
                }
            }
            return true
        }

        // Returning false lets the WebView load every other URL itself.
        return false
    }
}
