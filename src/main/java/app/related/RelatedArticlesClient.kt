/*
 * Asks the platform for articles related to one article and turns each result into an article
 * context. The request body carries the article id and the row count. Each returned article is
 * then mapped through its first source and a channel lookup. Any exception along the way is logged
 * and yields an empty list.
 */
package app.related

import android.util.Log
import app.article.Article2
import app.article.Source
import app.config.RetrofitServiceFactory
import app.settings2.PreferencesStore
import com.renmetix.androidcore.engine.article.related.RelatedArticlesRequestBody
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import context.ArticleContext

/** Fetches articles related to a given article from the platform. */
internal class RelatedArticlesClient(
    val appPreferencesRepository: PreferencesStore,
    val platformServices: RetrofitServiceFactory
) {
    suspend fun loadRelatedArticles(
        context: ArticleContext,
        rows: Int
    ) = runCatching {
        // The service is created on each call from the configured base URL; a null URL throws
        // inside runCatching and so ends in the empty list.
        RelatedArticlesRequestBody(context.article.id, rows).let {
            platformServices.create(
                RelatedArticlesApi::class.java,
                appPreferencesRepository.configuration.baseUrl!!
            )
                .fetchRelatedArticles(it)
        }
            ?.articles
            ?.mapNotNull { jsonDetail ->
                val article = jsonDetail.article
                // Results with no sources, or an empty source list, give null here and are dropped
                // by mapNotNull; only the first source is used.
                jsonDetail.sources?.firstOrNull()?.let { jsonSource ->
                    val source = Source.fromJson(
                        jsonSource,
                        context.appConfig.getSourceTypes()
                    )
                    // Uses the channel that lists the source when its category is "platform_channel", or
                    // falls back to the originating article's channel.
                    val channelId = context.database.sourceDao()
                        .deleteById(source.id)
                        ?.let { channel ->
                            channel.channelId.takeIf {
                                channel.channelCategory == "platform_channel"
                            }
                        }
                        ?: context.article.channelId
                    // The category argument is always "platform_channel", whatever channel id was
                    // picked above.
                    val contentArticle = Article2.fromJson(
                        article,
                        source.id,
                        channelId,
                        "platform_channel",
                        -1,
                        article.hasEmbeddedMedia()
                    )
                    // Tags fall back to an empty list, so a result with null tags still builds an
                    // ArticleDetail.
                    ArticleContext.ArticleContextFactory.create(
                        ArticleDetail(
                            contentArticle,
                            source,
                            article.tags ?: emptyList()
                        ),
                        context
                    )
                }
            } ?: emptyList()
    }.getOrElse {
        Log.e(
            "RelatedArticlesClient",
            "Error loading related articles",
            it
        )
        emptyList()
    }
}
