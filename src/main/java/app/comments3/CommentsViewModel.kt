package app.comments3

import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.arch.core.util.Function
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.content.CommentWithProfiles
import app.grid2.CellItem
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
        val params = AlertParams.AlertParamsFactory.create(context.translator, TextKey.COMMENTS_DELETE_PROMPT_TITLE,
            TextKey.COMMENTS_DELETE_PROMPT_MESSAGE, TextKey.DELETE, TextKey.CANCEL)
        AlertDialogs.showAlert(context.alertDialogs, params, DeleteCommentClickListener(this, comment, hardDelete), 0)
    }

    // The input holds text to send (the send button shows fully)
    @JvmField
    val commentEditing = MutableLiveData(false)

    // The input's text, taken by the send button
    @JvmField
    var draftText: CharSequence? = null

    // A comment is being sent: the input shows its progress bar
    @JvmField
    val isRefreshing = MutableLiveData(false)

    // The list's pull to refresh
    @JvmField
    val isLoading = MutableLiveData(false)

    // The list and input style (one column, the input's placeholder and send icon, the empty view's texts)
    @JvmField
    val style = CommentsEmptyStateConfig(context, params?.let { selectValue("style", it, true).valueAs<Map<String, Any>>() })

    // The send button's description
    @JvmField
    val postButtonText: LiveData<String> = MutableLiveData(context.translator.translate(TextKey.CONTENT_DESCRIPTION_POST_COMMENT))

    // The authors of the comments shown, loaded into the profile store by syncProfiles
    @JvmField
    val requestedProfiles: MutableSet<String> = HashSet()

    // The comments shown: opened on a comment, that comment and its replies; else the article's comments, newest first
    @JvmField
    val commentsFlow: LiveData<PagedList<CellItem>>? = article?.let { article ->
        val dao = context.database.commentDao()
        val comments: DataSource.Factory<Int, CommentWithProfiles> = (context as? CommentContext)?.let {
            dao.loadArticle(it.comment.id, article.id, article.channelId, article.channelCategory)
        } ?: dao.findFirst(article.id, article.channelId, article.channelCategory)
        val toItems = CommentMapper(this, 0) as Function<CommentWithProfiles, CellItem>
        val checkPage = CommentMapper(this, 1) as Function<List<CellItem>, List<CellItem>>
        LivePagedListBuilder(comments.map(toItems).mapByPage(checkPage), style.pageSize).build()
    }

    fun refreshComments(showLoading: Boolean) {
        if (showLoading) {
            isLoading.value = true
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadComments()
            if (showLoading) {
                isLoading.postValue(false)
            }
        }
    }

    // Loads the profiles of the comments' authors into the main profile collection
    fun syncProfiles() {
        val uids = requestedProfiles.toSet()
        if (uids.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val profiles = context.rootContext.services.app.pushRegistry
            profiles.syncProfiles(uids, profiles.database.profileCollectionDao.getDefault())
        }
    }
}
