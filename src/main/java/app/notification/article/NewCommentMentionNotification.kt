/*
 * Builds the tap handling and display text for a comment-mention notification whose payload map
 * carries the comment id. On tap, the article is loaded and the mentioned comment and its parent
 * are looked up in the local database. If the comment is missing, the article's comments are
 * refreshed once and looked up again. The notification is then marked read, and the article and
 * its comments view are opened on the main thread. getAttributedText and getText build the same
 * translated sentence, and the first also bolds the author and article parts.
 */
package app.notification.article

import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import com.renmetix.androidcore.engine.database.CoreDatabase
import app.content.CommentWithProfiles
import context.ArticleContext
import context.CommentContext
import context.ContextNode
import app.json.selectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notifications4.NotificationsTable
import app.strings.TextKey
import app.strings.Translator
import app.ui.StringUtilsKt
import app.ui.applyBoldSpan
import java.util.Date

class NewCommentMentionNotification(
    id: Long,
    type: NotificationType = NotificationType.NEW_COMMENT_MENTION,
    date: Date,
    extraId: Long,
    data: Map<String, Any?>,
    read: Boolean,
    sortOrder: Int = 1
) : NewCommentNotification(id, type, date, extraId, data, null, read, sortOrder) {
    /**
     * Kept as a Double and converted with toLong before every database lookup, so any fractional
     * part is dropped.
     */
    override val commentId: Double? =
        selectValue("commentId", data, true).asDouble()
    private val payload = lazy { data }

    /**
     * Returns the whole notification data map rather than a nested entry of it.
     */
    override val author: Map<String, Any?>
        get() = payload.value

    override fun handleSelect(view: View, context: ContextNode, notifications: NotificationsTable?) {
        // Runs in GlobalScope on the IO dispatcher, so the database work is not tied to the
        // lifetime of the tapped view.
        GlobalScope.launch(Dispatchers.IO) {
            // When the article cannot be loaded, the tap does nothing: the notification is not
            // marked read and nothing is opened.
            val article = loadComment(context.database) ?: return@launch

            val articleContext = ArticleContext.createFromArticle(article, context.rootContext)

            // load current state
            val selectedComment: CommentWithProfiles? = commentId?.let { id ->
                context.database.commentDao().fetchArticlePage(
                    id.toLong(),
                    article.article.id,
                    article.article.channelId,
                    article.article.channelCategory
                )
            }
            // the parent of the mentioned comment is the one opened in the comments view
            var selectedParent: CommentWithProfiles? = selectedComment?.comment?.parent_id?.let { parentId ->
                context.database.commentDao().fetchArticlePage(
                    parentId.toLong(),
                    article.article.id,
                    article.article.channelId,
                    article.article.channelCategory
                )
            }
            // The refresh only happens when the mentioned comment is absent locally; if it is
            // still absent afterwards, selectedParent stays null and the comments open at article
            // level.
            if (selectedComment == null) {
                try {
                    // refresh the article comments and look the comment up again
                    notifications?.setRefreshing(true)
                    articleContext.reactions.refreshArticleComments()
                    // The reloaded comment itself is only used to find its parent; the selected id
                    // passed on later still comes from commentId.
                    val reloadedComment = commentId?.let { id ->
                        context.database.commentDao().fetchArticlePage(
                            id.toLong(),
                            article.article.id,
                            article.article.channelId,
                            article.article.channelCategory
                        )
                    }
                    selectedParent = reloadedComment?.comment?.parent_id?.let { parentId ->
                        context.database.commentDao().fetchArticlePage(
                            parentId.toLong(),
                            article.article.id,
                            article.article.channelId,
                            article.article.channelCategory
                        )
                    }
                } catch (e: Throwable) {
                    // The exception is swallowed and not logged, and execution continues with
                    // whatever parent was found.
                    Log.e("NotificationCenter", "Error loading article comments")
                } finally {
                    // Clears the refreshing indicator on both success and failure, matching the
                    // setRefreshing(true) above.
                    notifications?.setRefreshing(false)
                }
            }

            val notificationStore = context.rootContext.sessionStore.notificationLoader
            // Happens before navigation, even when the comment lookups found nothing.
            notificationStore.markAsRead(listOf(this@NewCommentMentionNotification.id))

            // switch to the main context
            withContext(Dispatchers.Main) {
                val viewController = context.createDataSource()
                viewController.handleSelectOnArticle(
                    articleContext.article.id,
                    view,
                    articleContext.article.channelId
                )
                // Opens a highlighted CommentContext for the parent when one was found, otherwise
                // the article context, passing the mentioned id under selectedCommentId.
                context.createDataSource().openArticleComments(
                    view,
                    selectedParent?.let { parent ->
                        CommentContext(
                            parent.comment,
                            parent.profile,
                            articleContext
                        ).also {context->
                            context.highlighted = true
                        }
                    } ?: articleContext,
                    commentId?.let {commentId->
                        mapOf("selectedCommentId" to commentId)
                    }
                )
            }
        }
    }

    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator):Spannable? {
        val article = loadComment(database) ?: return null
        // Uses the title unless it is blank, then the description, then the content, then
        // "Article", cut to 128. For example, a blank title, null description and content "Hi"
        // give "Hi".
        val articleText = StringUtilsKt.truncate(
            (if (article.article.title.isNullOrBlank()) (article.article.descr ?: article.article.content) else article.article.title)
                ?: "Article",
            128
        )

        val authorText = fullName.ifEmpty { "Unkown user" }

        // The first placeholder takes the author name and every remaining one takes the article
        // text; with "%@ in %@" and author "Ann" this gives "Ann in Hi".
        val translated =  translator.translate(TextKey.NOTIFICATION_NEW_COMMENT_MENTION)
            .replaceFirst("%@", authorText)
            .replace("%@", articleText)

        val spannable = SpannableString(translated)
        spannable.applyBoldSpan(authorText)
        spannable.applyBoldSpan(articleText)
        return spannable
    }
    /**
     * Same text as getAttributedText, but returned as a plain String without bold spans.
     */
    override suspend fun getText(database: CoreDatabase, translator: Translator):String? {
        val article = loadComment(database) ?: return null
        val articleText = StringUtilsKt.truncate(
            (if (article.article.title.isNullOrBlank()) (article.article.descr ?: article.article.content) else article.article.title)
                ?: "Article",
            128
        )

        return translator.translate(TextKey.NOTIFICATION_NEW_COMMENT_MENTION)
            .replaceFirst("%@", fullName.ifEmpty { "Unkown user" })
            .replace("%@", articleText)
    }
}
