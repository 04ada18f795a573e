/*
 * Declares Retrofit endpoints for creating, updating and deleting reporter articles, with paths
 * relative to the base URL the caller supplies.
 */
package reporter

import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.reporter.json.ReporterPostResponse
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2

interface ReporterApi {

  /**
   * Sends the body as a PUT to article/{articleId}.
   */
  @p_2("article/{articleId}")
  suspend fun updateArticle(
      @s_2("articleId") articleId: Long,
      @a_2 body: ReporterPostRequestBody
  ): ReporterPostResponse

  @o("article")
  suspend fun postArticle(@a_2 body: ReporterPostRequestBody): ReporterPostResponse

  /**
   * Deletion uses a POST on a delete sub-path, and the response may be null.
   */
  @o("article/{articleId}/delete")
  suspend fun deleteArticleOnServer(@s_2("articleId") articleId: Long): String?

}
