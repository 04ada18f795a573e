package timeline

import com.renmetix.androidcore.engine.timeline.json.Article

/**
 * Fetches a batch of articles by their IDs from the [TimelineApi].
 *
 * Used to resolve [TimelineClient.MissingArticle] references from timeline responses.
 */
internal class MissingArticlesFetcher(
    private val client: TimelineClient,
    private val articleRefs: List<TimelineClient.MissingArticle>,
) {

    suspend fun fetch(): List<Article>? {
        val apiService = client.getArticleApi()
        // joinToString defaults to ", ", so IDs 1 and 2 become "1, 2"; an empty list sends "".
        val ids = articleRefs.joinToString { it.articleId.toString() }
        val lang = client.resolveLanguage()
        val json = apiService.fetchArticlesByIds(ids, lang)
        // A null response or a null articles list yields null, not an empty list.
        return json?.articles?.map { it.article }
    }
}
