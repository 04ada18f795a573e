package app.comments3

import context.CommentContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the input's text through the article's comments repository: as the new text of the comment being edited,
 * or as a new comment (a reply when the screen is opened on a comment), with the mentions of the input. The input
 * shows its progress bar meanwhile.
 */
class SendCommentCoroutine(
    private val viewModel: CommentsViewModel,
    private val text: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.articleContext?.reactions ?: return
        viewModel.isRefreshing.postValue(true)
        try {
            val entities = viewModel.mentions.mentionSpans
            val replyTo = (viewModel.context as? CommentContext)?.comment
            val edited = viewModel.editedComment
            viewModel.editedComment = null
            if (edited != null) {
                repository.updateComment(text, entities, edited.comment, replyTo)
            } else {
                repository.postComment(text, entities, replyTo)
            }
        } finally {
            viewModel.isRefreshing.postValue(false)
        }
    }
}
