/*
 * Opens an article's comments from an article id and an optional comment id. Database lookups run
 * on the caller's dispatcher, and only the final navigation moves to the main thread. Without a
 * comment id, the article and its comments are shown. With one, the comment is looked up, the
 * article's comments are refreshed once if it is missing, and then its parent is loaded and passed
 * on with the id. A missing article, or a comment still missing after the refresh, ends the run
 * with no navigation.
 */
package content.navigation

import android.util.Log
import android.view.View
import context.ArticleContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.content.CommentWithProfiles

internal class OpenArticleCommentsCoroutine(
    private val navigation: ContentNavigation,
    private val articleId: Long,
    private val commentId: Long?,
    private val view: View,
) {

    suspend fun run() {
        // If the article is no longer stored, the run returns silently and nothing opens.
        val articleWithAuthors =
            navigation.database.articleDao().findArticleById(articleId) ?: return
        val articleContext =
            ArticleContext.createFromArticle(articleWithAuthors, navigation.rootContext)

        // A null commentId skips every comment lookup and shows the plain article view.
        if (commentId == null) {
            showArticle(articleContext)
            return
        }

        // look up the comment
        var comment = navigation.database.articleDao2().fetchArticlePage(
            id = commentId,
            articleId = articleWithAuthors.article.id,
            channelId = articleWithAuthors.article.channelId,
            channelCategory = articleWithAuthors.article.channelCategory,
        )

        // refresh the article's comments, ignoring failures, and look again
        if (comment == null) {
            // runCatching swallows any failure of the refresh, so the second database lookup below
            // always runs.
            runCatching { articleContext.reactions.refreshArticleComments() }
            comment = navigation.database.articleDao2().fetchArticlePage(
                id = commentId,
                articleId = articleWithAuthors.article.id,
                channelId = articleWithAuthors.article.channelId,
                channelCategory = articleWithAuthors.article.channelCategory,
            )
        }

        // give up
        if (comment == null) {
            Log.e("ContentNavigation", "Article comment $commentId not found")
            return
        }

        // load parent
        val commentParent = comment.comment?.parent_id?.let {
            navigation.database.articleDao2().fetchArticlePage(
                id = it.toLong(),
                articleId = articleWithAuthors.article.id,
                channelId = articleWithAuthors.article.channelId,
                channelCategory = articleWithAuthors.article.channelCategory,
            )
        }

        // The found comment itself is not passed on; only commentId and its parent reach the
        // selection step.
        showCommentSelection(articleContext, commentParent)
    }

    private suspend fun showCommentSelection(
        articleContext: ArticleContext,
        commentParent: CommentWithProfiles?,
    ) {
        // Switches to the main thread, because navigating through the view's NavController must
        // run there.
        withContext(Dispatchers.Main) {
            ShowCommentSelectionCoroutine(
                commentId = commentId,
                commentWithProfiles = commentParent,
                articleContext = articleContext,
                navigation = navigation,
                view = view
            ).run()
        }
    }

    private suspend fun showArticle(articleContext: ArticleContext) {
        withContext(Dispatchers.Main) {
            ShowArticleCoroutine(navigation, articleContext, view).run()
        }
    }

}
