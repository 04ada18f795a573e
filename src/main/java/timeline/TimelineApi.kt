/*
 * Declares the Retrofit endpoints for timeline content. Every GET sends language as a lang query
 * parameter, while the POST carries it inside its body.
 */
package timeline

import com.renmetix.androidcore.engine.timeline.json.ArticleByLinkResponse
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse
import com.renmetix.androidcore.engine.timeline.json.ArticlesByIdResponse
import com.renmetix.androidcore.engine.timeline.json.TimelineRequestBody
import com.renmetix.androidcore.engine.timeline.json.TimelineResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TimelineApi {

    @POST("v2/content/articles")
    suspend fun postTimelineRequest(@Body request: TimelineRequestBody): TimelineResponse

    @GET("v2/content/article/{id}")
    suspend fun fetchArticle(
        @Path("id") id: Long,
        @Query("lang") lang: String
    ): ArticleDetailResponse

    /**
     * Same base path as fetchArticle, but the reference goes in the ext query rather than the
     * path.
     */
    @GET("v2/content/article")
    suspend fun fetchExternalArticle(
        @Query("ext") externalId: String,
        @Query("lang") lang: String
    ): ArticleDetailResponse

    @GET("articleByLink")
    suspend fun fetchArticleByLink(
        @Query("req") request: String,
        @Query("lang") lang: String
    ): ArticleByLinkResponse

    /**
     * MissingArticlesFetcher passes ids joined with joinToString's default comma-and-space
     * separator. The nullable result lets it return null.
     */
    @GET("v2/content/articles")
    suspend fun fetchArticlesByIds(
        @Query("ids") ids: String,
        @Query("lang") lang: String
    ): ArticlesByIdResponse?
}
