/*
 * Declares a suspending Retrofit GET on recentcomments, sending the count as query n.
 */
package app.comments2

import com.renmetix.androidcore.engine.articleinfo.comments.latest.LatestComment
import retrofit2.http.GET
import retrofit2.http.Query

interface LatestCommentsApi {
    @GET("recentcomments")
    suspend fun fetchRecentComments(@Query("n") count: Int): MutableList<LatestComment>?
}
