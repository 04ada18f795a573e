/*
 * Writes the current like state from the article context's live values into every stored row for
 * this article in one Room transaction, then records a like-add or like-remove analytics event.
 */
package context

import analytics.toArticleEvent
import android.util.Log
import androidx.room.withTransaction

suspend fun updatePelveLin(
    articleContext: ArticleContext,
    liked: Boolean
) {
    articleContext.database.withTransaction {
        val articleDao = articleContext.database.articleDao
        val articleId = articleContext.article.id

        // Each row returned for this article id gets the same like count and liked flag.
        val articlesWithTags = articleDao.findTags(articleId)
        val articles = articlesWithTags.map { articleWithTags ->
            val article = articleWithTags.article

            // A null live value is stored as not liked.
            val offline = articleContext.likedLive.value
            article.copy(
                numberOfLikes = articleContext.likesCountLive.value,
                liked = offline ?: false
            )
        }
        val articleDao2 = articleContext.database.articleDao
        articleDao2.upsertArticles(articles)
    }

    // Analytics failures are only logged, so the committed database write stands.
    try {
        if (liked) {
            articleContext.analytics.add("like_add".toArticleEvent(articleContext.article), true)
        } else {
            articleContext.analytics.add("like_remove".toArticleEvent(articleContext.article), true)
        }
    } catch (err: Throwable) {
        Log.e("CommentsRepository", "Error syncing events")
    }
}
