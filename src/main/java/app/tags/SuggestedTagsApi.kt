/*
 * Retrofit GET suggestedTags with query n=count and days; returns body text.
 */
package app.tags

import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestedTagsApi {
    @GET("suggestedTags")
    suspend fun fetchSuggestedTags(@Query("n") count:Int, @Query("days") days:Int): String?
}
