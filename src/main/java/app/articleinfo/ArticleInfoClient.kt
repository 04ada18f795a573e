package app.articleinfo

import app.article.Article2
import app.config.RetrofitServiceFactory
import app.content.BasicProfile
import app.json.moshi
import app.json.selectValue
import app.services.ServiceRegistry
import app.settings2.PreferencesStore
import app.util2.toJsonString
import com.renmetix.androidcore.engine.articleinfo.comments.json.ArticleInfoCommentsRequestBody
import com.renmetix.androidcore.engine.articleinfo.likes.json.PelveLinResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reads the article info of one article (its comments with their replies, or who liked it) from the platform API
 * at the configured baseUrl. The answer is the raw JSON object, keyed "articles" -> article id.
 */
class ArticleInfoClient(factory: RetrofitServiceFactory, private val settings: PreferencesStore) {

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

    /**
     * The first count profiles of the article's likes, in the order of the answer's uids; a uid without a profile
     * is left out. Null answers give an empty list.
     */
    suspend fun loadPelveLin(article: Article2, count: Int): List<BasicProfile> {
        val baseUrl = settings.getConfiguration().baseUrl ?: return emptyList()
        val path = "articles.${article.id}.likes"
        val answer = services.createService(ArticleInfoApi::class.java, baseUrl)
            .fetchArticleInfo(ArticleInfoCommentsRequestBody(path)) ?: return emptyList()
        val likes = selectValue(path, answer, true).value ?: return emptyList()
        val response = moshi.adapter(PelveLinResponse::class.java).fromJson(likes.toJsonString()) ?: return emptyList()
        return response.uids.take(count).mapNotNull { uid ->
            response.profiles[uid]?.let {
                BasicProfile(
                    uid, fullName = listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                    lastName = it.lastName, picture = it.profileImageUrl
                )
            }
        }
    }
}
