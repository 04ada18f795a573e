package app.articleinfo

import app.article.Article2
import app.config.RetrofitServiceFactory
import app.services.ServiceRegistry
import app.settings2.PreferencesStore
import com.renmetix.androidcore.engine.articleinfo.comments.json.ArticleInfoCommentsRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reads the article info of one article (its comments with their replies) from the platform API
 * at the configured baseUrl. The answer is the raw JSON object, keyed "articles" -> article id.
 */
class ArticleInfoSource(factory: RetrofitServiceFactory, private val settings: PreferencesStore) {

    internal interface ArticleInfoApi {
        @POST("articleinfo")
        suspend fun fetchArticleInfo(@Body body: ArticleInfoCommentsRequestBody): Map<String, Any?>?
    }

    private val services = ServiceRegistry(factory)

    // Null when no baseUrl is configured or the server sends no body
    internal suspend fun fetchArticleJson(article: Article2): Map<String, Any?>? {
        val baseUrl = settings.getConfiguration().baseUrl ?: return null
        return services.createService(ArticleInfoApi::class.java, baseUrl)
            .fetchArticleInfo(ArticleInfoCommentsRequestBody("articles.${article.id}.comments"))
    }
}
