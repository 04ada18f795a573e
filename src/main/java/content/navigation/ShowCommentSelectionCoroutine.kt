/*
 * Opens an article's comments with one comment marked as selected, after selecting the article
 * itself; OpenArticleCommentsCoroutine runs it on the main thread.
 */
package content.navigation

import android.view.View
import context.ArticleContext
import context.CommentContext
import app.content.CommentWithProfiles

internal class ShowCommentSelectionCoroutine(
    private val commentId: Long?,
    private val commentWithProfiles: CommentWithProfiles?,
    private val articleContext: ArticleContext,
    private val navigation: ContentNavigation,
    private val view: View,
) {
    suspend fun run() {
        // The key is set even when commentId is null, which gives a map holding a null value.
        val variables: Map<String, Any?> = mapOf("selectedCommentId" to commentId)

        // With a parent comment, comments open under a highlighted CommentContext for that parent;
        // without one, they open under the article context.
        val context = commentWithProfiles?.let {
            CommentContext(
                it.comment,
                it.profile,
                articleContext
            ).apply {
                highlighted = true
            }
        } ?: articleContext

        // Selection always uses the article context, even when comments then open under a comment
        // context.
        navigation.handleSelect(
            context = articleContext,
            view = view,
            fromDetail = true
        )

        navigation.openArticleComments(view, context, variables)
    }
}
