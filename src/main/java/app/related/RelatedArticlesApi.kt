/*
 * Declares the Retrofit endpoint that posts a related-articles request body and gets back a search
 * response, which may be null.
 */
package app.related

import com.renmetix.androidcore.engine.article.related.RelatedArticlesRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface RelatedArticlesApi {
    @POST("/v2/search/related-articles")
    suspend fun fetchRelatedArticles(
        @Body
        body: RelatedArticlesRequestBody
    ): SearchResponse?
}
