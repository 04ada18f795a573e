/*
 * Wraps ReporterApi calls for creating, updating and deleting reporter articles, building the
 * service against the configured reporter URL on each call. Deleting either asks the server or
 * cancels the article's scheduled work, then rewrites local article rows and drops their tags in
 * one transaction. Only the cancelled-work path reloads the channel afterwards.
 */
package reporter

import app.config.RetrofitServiceFactory
import app.config.rethrow as executeRethrowing
import app.settings2.PreferencesStore
import app.services.ServiceRegistry
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.reporter.json.ReporterPostResponse
import context.ArticleContext
import e2.l_2
import invalidation.y_2
import n2.a_2
import p2.b_2
import java.util.UUID

class ReporterClient(
    private val appPreferencesRepository: PreferencesStore,
    platformServices: RetrofitServiceFactory
) {

    /**
     * Built once and reused by every getApi call.
     */
    private val retrofit = ServiceRegistry(platformServices)

    /**
     * Building the service per call picks up any change to the stored reporter URL; a null URL
     * throws NullPointerException.
     */
    private fun getApi(): ReporterApi {
        return retrofit.createService(
            ReporterApi::class.java,
            appPreferencesRepository.getConfiguration().reporterUrl!!
        )
    }

    suspend fun postArticle(body: ReporterPostRequestBody): ReporterPostResponse {
        return executeRethrowing {
            getApi().postArticle(body)
        }
    }

    suspend fun updateArticle(articleId: Long, body: ReporterPostRequestBody): ReporterPostResponse {
        return executeRethrowing {
            getApi().updateArticle(articleId, body)
        }
    }

    suspend fun deleteArticle(articleContext: ArticleContext) {

        val workUUID = articleContext.article.workUUID

        // cancel the worker, otherwise, delete on server
        if (workUUID == null) {

            // If the server call yields null, the method returns here and skips the local cleanup.
            executeRethrowing {
                getApi().deleteArticleOnServer(articleContext.article.id)
            } ?: return

        } else {
            // UUID.fromString throws IllegalArgumentException if workUUID is not a valid UUID
            // string.
            val workManager = l_2.c(articleContext.rootContext.services.app.context)
            // cancel the scheduled work by its id on the background executor
            val cancelTask = a_2(workManager, UUID.fromString(workUUID))
            (workManager.d as b_2).a(cancelTask)
        }

        // clean up the local copy of the article in one transaction
        val database = articleContext.rootContext.database
        y_2.b(database) {

            // Articles found for this id and the article's sourceId are inserted again, and tags
            // for this id are removed, all in the same transaction.
            val articleId = articleContext.article.id
            val sectionId = articleContext.article.sourceId
            val stillPending = database.articleDao()
                    .findArticlesInRange(articleId, sectionId)

            database.articleDao().insertArticles(stillPending)
            database.tagDao().deleteByArticleId(articleId)

        }

        // Only the cancelled-work path reloads; a server delete leaves the channel as it is.
        if (workUUID != null) {

            // Without a channel context nothing is reloaded; otherwise load gets 24 and 0 as they
            // stand.
            val channelContext = articleContext.findChannelContext()
            // reload the channel, ignoring any failure
            if (channelContext != null)
                runCatching {
                    articleContext.rootContext.services.app.feedRepository.load(channelContext.channel, 24, 0)
                }

        }

    }

}
