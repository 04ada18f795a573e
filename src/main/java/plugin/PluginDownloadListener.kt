package plugin

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.URLUtil
import androidx.lifecycle.a1_2
import app.plugin.FileOpenAction
import app.plugin.PluginWebController
import com.renmetix.androidcore.engine.plugin.PluginWebView

/**
 * Downloads started in a plugin page. A blob: URL is read by the page itself and handed back
 * through pluginBridge.storeFileFromBase64; any other URL is opened by an app that handles it.
 */
class PluginDownloadListener(
    private val webView: PluginWebView,
    private val controller: PluginWebController,
) : DownloadListener {

    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
        if (url.startsWith("blob:")) {
            webView.loadUrl(controller.getBase64FromBlobData(url, fileName))
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            a1_2.i(controller.context.remoteConfig.actions, FileOpenAction(intent, controller))
        }
    }
}
