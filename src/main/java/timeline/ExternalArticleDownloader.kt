package timeline

import com.renmetix.androidcore.engine.timeline.ArticleDetail

/**
 * Downloads an article identified by an external reference ID via the [TimelineApi].
 *
 * Uses the query-parameter based endpoint `v2/content/article?ext=<id>`.
 */
internal class ExternalArticleDownloader(
    private val client: TimelineClient,
    private val externalId: String,
) {

    suspend fun download(): ArticleDetail {
        val apiService = client.getArticleApi()
        val lang = client.resolveLanguage()
        // The ID goes in the "ext" query parameter, so Retrofit URL-encodes it rather than
        // building a path segment.
        val json = apiService.fetchExternalArticle(externalId, lang)
        return client.parseArticleDetailFromJson(json)
    }
}
