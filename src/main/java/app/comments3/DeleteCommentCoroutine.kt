package app.comments3

import context.CommentContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a comment (and its replies) through the article's comments repository, once the user has confirmed it.
 */
class DeleteCommentCoroutine(
    private val viewModel: CommentsViewModel,
    private val comment: CommentContext,
    private val hardDelete: Boolean,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.articleContext?.reactions?.deleteComment(comment)
    }
}
