/*
 * Deletes an article through the reporter client and reports the outcome: success posts a null
 * event on the context, while failure logs the error, shows an unknown-error alert and clears the
 * loading flag. The class is itself a function of a coroutine scope and a continuation, and invoke
 * passes both to block, which runs deleteArticle.
 */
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
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any? {
    /**
     * The form the delete confirmation starts as a coroutine block; completion is the continuation
     * slot of the compiled lambda form, the running coroutine supplies its own.
     */
    constructor(context: ArticleContext, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(context)

    /**
     * Holds the work as a suspend lambda with a receiver, so the cast in invoke can call it with
     * the scope and continuation as two plain arguments.
     */
    private val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { deleteArticle() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in Unit>): Any? =
        (block as (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any?).invoke(scope, continuation)

    suspend fun deleteArticle() {
        // A new client is built from the root context's network client and platform services on
        // each call.
        val reporter = ReporterClient(
            context.rootContext.services.app.networkClient,
            context.rootContext.services.app.platformServices
        )
        // The delete and all follow-up work run on the IO dispatcher, and the function suspends
        // until they finish.
        withContext(Dispatchers.IO) {
            try {
                reporter.deleteArticle(context)
                context.events.postValue(null)
            } catch (e: Throwable) {
                Log.e("DeleteArticle", "error deleting article", e)
                AlertDialogs.showAlert(
                    context.alertDialogs,
                    AlertParams.createWithOkConfirm(
                        AlertParams.DEFAULT,
                        context.translator,
                        TextKey.UNKNOWN_ERROR_TITLE,
                        TextKey.UNKNOWN_ERROR_MESSAGE
                    ), null, 4
                )
                // Loading is cleared only on this failure path; after a success the null event is
                // the only signal.
                context.loading.set(false)
            }
        }
    }
}
