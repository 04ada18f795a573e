/*
 * Sends all collection specs in one POST, with the client's resolved language inside the request
 * body, and returns the collections from the timeline response.
 */
package timeline

import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.renmetix.androidcore.engine.timeline.json.ArticleCollection
import com.renmetix.androidcore.engine.timeline.json.TimelineRequestBody

/**
 * Fetches raw article collection data from the [TimelineApi].
 */
internal class RawCollectionsFetcher(
    private val client: TimelineClient,
    private val specs: List<ArticleCollectionSpec>,
) {

    suspend fun fetch(): List<ArticleCollection> {
        val apiService = client.getArticleApi()
        val lang = client.resolveLanguage()
        // Exceptions from the call are not caught here and reach the caller.
        return apiService.postTimelineRequest(TimelineRequestBody(lang, specs)).collections
    }
}
