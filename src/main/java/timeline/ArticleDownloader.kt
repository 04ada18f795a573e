package timeline

import com.renmetix.androidcore.engine.timeline.ArticleDetail

/**
 * Downloads a single article by its ID via the [TimelineApi].
 */
internal class ArticleDownloader(
    private val client: TimelineClient,
    private val articleId: Long,
) {

    /**
     * The language is resolved on every call and sent as "lang" with the ID.
     */
    suspend fun download(): ArticleDetail {
        val apiService = client.getArticleApi()
        val lang = client.resolveLanguage()
        val json = apiService.fetchArticle(articleId, lang)
        return client.parseArticleDetailFromJson(json)
    }
}
