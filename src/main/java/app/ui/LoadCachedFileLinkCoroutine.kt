/*
 * Opens a cached document if it exists; otherwise it queues the download or asks the user to
 * download later. loadCachedFileLink runs on the IO dispatcher. It builds a file name from the
 * link's query parameters and the fallback URL, and keeps that name within cacheDir/documents. It
 * then does one of three things: passes a VIEW intent with read permission to the app's view-event
 * actions, enqueues FileDownloadWorker when the network is up, or shows an alert whose listener
 * enqueues the download. LoadCachedFileLinkCoroutine wraps the call as a block taking scope and
 * continuation.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.a1_2
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.config.isNetworkAvailable
import app.strings.TextKey
import app.util.AnalyticsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reporter2.FileDownloadWorker
import java.io.File

/**
 * Both paths are made canonical, so ".." and symlinks are resolved first. The trailing separator
 * stops a sibling such as "documents2" from matching the base "documents".
 */
private fun isInsideDirectory(base: File, file: File): Boolean {
    val basePath = base.canonicalPath + File.separator
    return file.canonicalPath.startsWith(basePath)
}

suspend fun loadCachedFileLink(listenerUrl: Uri, fallbackFileUrl: Uri, context: Context) {
    withContext(Dispatchers.IO) {
        var extension: String? = listenerUrl.getQueryParameter("extension")
        val title = listenerUrl.getQueryParameter("title")
        val suffix: String = if (title != null) "_$title" else ""
        // A link without a last path segment gives the name "null"
        var realFileName: String = listenerUrl.getQueryParameter("filename") ?: fallbackFileUrl.lastPathSegment?.let {
            // The filename parameter wins and skips this step. Otherwise the fallback's last
            // segment "report" with extension "pdf" becomes "report.pdf". The test is a substring
            // test, so "pdf_notes" gets no extension added.
            extension?.let { e ->
                if (e.isNotEmpty())
                    if (!it.contains(e))
                        "$it.$e"
                    else it
                else it
            } ?: it
        }.toString()
        // The title goes before the extension, so "report.pdf" with title "x" becomes
        // "report_x.pdf" and the file's type can still be told from its name.
        val dot = realFileName.lastIndexOf('.').takeIf { it > 0 } ?: realFileName.length
        realFileName = realFileName.substring(0, dot) + suffix + realFileName.substring(dot)
        val fileDownloadCacheDir = File(context.cacheDir, "documents")
        val cachedFile = File(fileDownloadCacheDir, realFileName)
        // A name that resolves outside the documents folder, such as one holding "../", ends the
        // call with no open, download or alert.
        if (!isInsideDirectory(fileDownloadCacheDir, cachedFile)) return@withContext
        if (cachedFile.exists()) {
            // getUriForFile throws IllegalArgumentException when the file is outside the paths
            // configured for that provider authority.
            val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", cachedFile)
            val handleIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(contentUri, context.contentResolver.getType(contentUri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val activityActions = AnalyticsUtils.getAppComponent(context).viewEvents
            // The intent is not started here. It is wrapped in a StartActivityAction, which calls
            // startActivity once it is handed an activity.
            a1_2.i(activityActions.actions, StartActivityAction(handleIntent))
        } else {
            if (isNetworkAvailable(context)) {
                FileDownloadWorker.FileDownloadScheduler.enqueue(fallbackFileUrl, realFileName, context)
            } else {
                // The !! throws if no config is currently loaded.
                val translator = AnalyticsUtils.getAppComponent(context).configStore.currentConfig!!.createThemeConfig()
                with(translator) {
                    AlertDialogs.showAlert(AnalyticsUtils.getAppComponent(context).permissions,
                        AlertParams.AlertParamsFactory.create(this,
                            TextKey.DOWNLOADS_DOWNLOAD_LATER_TITLE,
                            TextKey.DOWNLOADS_DOWNLOAD_LATER_MESSAGE,
                            TextKey.OK,
                            TextKey.CANCEL
                        ),
                        // Kind 0: enqueues the download of fallbackFileUrl under realFileName.
                        ActionClickListener(0, fallbackFileUrl, realFileName, context), 0
                    )
                }
            }
        }
    }
}

/**
 * The coroutine block MediaUtils.loadFileResource starts: runs [loadCachedFileLink] for the link
 * and the file URI it carries. completion is the continuation slot of the compiled lambda form;
 * the running coroutine supplies its own when it invokes the block.
 */
class LoadCachedFileLinkCoroutine(
    listenerUrl: Uri,
    fallbackFileUrl: Uri,
    context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any? {
    private val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        loadCachedFileLink(listenerUrl, fallbackFileUrl, context)
    }

    /**
     * invoke passes scope and continuation unchanged to block and returns block's result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in Unit>): Any? =
        (block as (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any?).invoke(scope, continuation)
}
