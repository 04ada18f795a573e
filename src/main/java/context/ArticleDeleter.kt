package context

import android.util.Log
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.strings.TextKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reporter.ReporterClient

class ArticleDeleter(
    private val context: ArticleContext
) {
    suspend fun deleteArticle() {
        val reporter = ReporterClient(
            context.rootContext.articleDetail.article.preferences,
            context.rootContext.articleDetail.article.retrofit
        )
        // The delete runs on the IO dispatcher. Success clears events; any failure is logged and
        // not rethrown, an unknown-error alert is shown, and loading is reset so progress stops.
        withContext(Dispatchers.IO) {
            try {
                reporter.deleteArticle(context)
                context.events.value = null
            } catch (e: Throwable) {
                Log.e("DeleteArticle", "error deleting article", e)
                AlertDialogs.showAlert(
                    contentRepository = context.contentRepository,
                    params = AlertParams.AlertParamsFactory.createWithOkConfirm(
                        customParams = AlertParams.DEFAULT,
                        context = context.androidContext(),
                        titleTextKey = TextKey.UNKNOWN_ERROR_TITLE,
                        messageTextKey = TextKey.UNKNOWN_ERROR_MESSAGE
                    )
                )
                context.loading.value = false
            }
        }
    }
}
