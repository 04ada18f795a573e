package app.comments3

import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.article.Article2
import app.articlecomments.CommentsRepository
import app.json.selectValue
import app.mentions.MentionsModel
import app.navbar.NavigationBarBuilder
import app.strings.TextKey
import app.ui.BaseViewModel
import app.ui.SingleLiveEvent
import context.ArticleContext
import context.CommentContext
import context.ContextNode

/**
 * The comments screen of an article, or of one comment of it (opened from a notification or to
 * reply): the comments are refreshed through the article's CommentsRepository, the input offers
 * @mention suggestions.
 */
class CommentsViewModel(
    @JvmField val context: ContextNode,
    params: Map<String, Any?>?,
) : BaseViewModel(context), CommentActionListener {

    // The article of the comments: the context itself, or the article above the comment
    @JvmField
    val articleContext: ArticleContext? = context as? ArticleContext ?: context.parent as? ArticleContext

    val article: Article2?
        get() = articleContext?.articleDetail?.article

    private val repository: CommentsRepository? = articleContext?.reactions

    // The bar of the screen, styled by the "style" of the destination's params
    val builder = NavigationBarBuilder(context, params?.let { selectValue("style", it, true).valueAs<Map<String, Any>>() })

    // Opened on one comment: the input is focused once the comments show
    @JvmField
    val isEditMode: Boolean = context is CommentContext

    // The article's comment count; the list scrolls to a comment that comes in
    val commentCountLive: LiveData<Int>? = articleContext?.commentsCount

    @JvmField
    var pendingEditId: Int? = null

    // The row the list scrolls to once it shows; none scrolls nowhere
    @JvmField
    var replyCount: Number? = null

    // Leaves the screen
    val navigationEvents = SingleLiveEvent<Any>()

    // A text put into the input (with the cursor after it); null takes the focus off the input
    val errorEvents = MutableLiveData<Spannable?>()

    // Set once the comments have been loaded the first time
    val firstVisible = MutableLiveData<Boolean>()

    // The list's first showing, on which the list scrolls to replyCount once
    val editText: LiveData<Boolean>? = firstVisible

    // The input's @mention suggestions
    val mentions = MentionsModel(context, true, false, viewModelScope)

    suspend fun loadComments() {
        try {
            repository?.refreshArticleComments()
        } catch (e: Throwable) {
            // The stored comments stay on screen
            Log.e("CommentsViewModel", "Error loading comments", e)
        }
        firstVisible.postValue(true)
    }

    // The comment whose text was put into the input to be edited; none while a new comment is written
    @JvmField
    var editedComment: CommentContext? = null

    // The first entry of a comment's menu (edit): its text goes into the input
    override fun onReport(comment: CommentContext) {
        editedComment = comment
        errorEvents.value = SpannableString(comment.comment.text.orEmpty())
    }

    // The second entry (delete): deleted once the user confirms
    override fun onDelete(comment: CommentContext, hardDelete: Boolean) {
        val params = AlertParams.AlertParamsFactory.create(context.consentManager, TextKey.COMMENTS_DELETE_PROMPT_TITLE,
            TextKey.COMMENTS_DELETE_PROMPT_MESSAGE, TextKey.DELETE, TextKey.CANCEL)
        AlertDialogs.showAlert(context.contentRepository, params, DeleteCommentClickListener(this, comment, hardDelete), 0)
    }
}
