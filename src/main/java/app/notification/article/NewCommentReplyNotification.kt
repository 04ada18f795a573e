/*
 * Builds the text and tap behaviour for a notification about a reply to a comment, on top of
 * NewCommentNotification. Each text method loads the article through loadComment and returns null
 * if none is found; otherwise it fills a translated template with the replier's name and an
 * article label. The grouped variants switch to a plural template once more than one item is
 * grouped. On selection, work runs on the IO dispatcher: it looks up the parent and reply comments
 * and refreshes the article's comments if either is missing. It then opens the comment thread on
 * the main thread, or falls back to the parent class behaviour.
 */
package app.notification.article

import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import app.json.selectValue
import app.notifications4.NotificationsTable
import app.strings.TextKey
import app.strings.Translator
import app.theme2.Icon
import app.theme2.LocalImageResource
import app.ui.applyBoldSpan
import com.renmetix.androidcore.engine.database.CoreDatabase
import context.ArticleContext
import context.CommentContext
import context.ContextNode
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null sortOrder is passed to the superclass as 1.
 */
class NewCommentReplyNotification(
    id: Long,
    date: Date,
    latestId: Long,
    data: Map<String, Any>,
    extras: Map<String, Any?>?,
    read: Boolean,
    sortOrder: Int?,
) : NewCommentNotification(id, NotificationType.NEW_COMMENT_REPLY, date, latestId, data, extras, read, sortOrder ?: 1) {

    override suspend fun getIconImage(context: ContextNode): LocalImageResource {
        return Icon.REPLY.toLocalImage()
    }

    override suspend fun getText(database: CoreDatabase, translator: Translator): String? {
        val article = loadComment(database) ?: return null

        // The label falls back in order: a non-blank title, then descr, then content, then the
        // literal "Article"; only the title is checked for blankness, so a blank descr is still
        // used.
        val info = article.article.run { title?.takeIf { it.isNotBlank() } ?: descr ?: content ?: "Article" }
        val user = fullName.ifEmpty { "Unkown user" }
        // replaceFirst fills the two %@ slots in order, user first; e.g. "%@ replied on %@" with
        // user Ann and title Tips gives "Ann replied on Tips".
        val text = translator.translate(TextKey.NOTIFICATION_NEW_REPLY).replaceFirst("%@", user).replaceFirst("%@", info)

        return text
    }

    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator): Spannable? {
        val article = loadComment(database) ?: return null

        val info = article.article.run { title?.takeIf { it.isNotBlank() } ?: descr ?: content ?: "Article" }
        val user = fullName.ifEmpty { "Unkown user" }
        val text = translator.translate(TextKey.NOTIFICATION_NEW_REPLY).replaceFirst("%@", user).replaceFirst("%@", info)

        val string = SpannableString(text)
        // applyBoldSpan is given the inserted user and label strings, not their positions in the
        // text.
        string.applyBoldSpan(user)
        string.applyBoldSpan(info)

        return string
    }

    override suspend fun getTextForGroup(database: CoreDatabase, translator: Translator, count: Int): String? {
        // A count of zero or one uses the single-reply wording, so the plural text is only built
        // for counts of 2 or more.
        if (count <= 1) {
            return getText(database, translator)
        } else {
            val article = loadComment(database) ?: return null

            val info = article.article.run { title?.takeIf { it.isNotBlank() } ?: descr ?: content ?: "Article" }
            // Unlike getText, replace substitutes every %d and %@, so each %@ gets the article
            // label; count 3 and title Tips turn "%d replies on %@" into "3 replies on Tips".
            val text = translator.translate(TextKey.NOTIFICATION_NEW_REPLIES).replace("%d", count.toString()).replace("%@", info)

            return text
        }
    }

    override suspend fun getAttributedTextForGroup(database: CoreDatabase, translator: Translator, count: Int): Spannable? {
        if (count <= 1) {
            return getAttributedText(database, translator)
        } else {
            val article = loadComment(database) ?: return null

            val info = article.article.run { title?.takeIf { it.isNotBlank() } ?: descr ?: content ?: "Article" }
            val countString = count.toString()
            val text = translator.translate(TextKey.NOTIFICATION_NEW_REPLIES).replace("%d", countString).replace("%@", info)

            val string = SpannableString(text)
            string.applyBoldSpan(countString)
            string.applyBoldSpan(info)

            return string
        }
    }

    override fun handleSelect(view: View, context: ContextNode, notification: NotificationsTable?) {
        // Database reads and the refresh run on the IO dispatcher; the navigation at the end is
        // switched to Main.
        GlobalScope.launch(Dispatchers.IO) {
            val article = loadComment(context.database) ?: return@launch

            val articleContext = ArticleContext.ArticleContextFactory.createFromArticle(article, context.rootContext)

            // Ids are read from the notification data at latest.parentId and latest.commentId as
            // doubles and converted to Long for each lookup.
            val parentId = data?.let { selectValue("latest.parentId", it, true).asDouble() }
            val parentComment =  parentId?.let {
                context.database.commentDao().fetchArticlePage(it.toLong(), article.article.id, article.article.channelId, article.article.channelCategory )
            }

            val commentId = data?.let { selectValue("latest.commentId", it, true).asDouble() }
            val comment = commentId?.let {
                context.database.commentDao().fetchArticlePage(it.toLong(), article.article.id, article.article.channelId, article.article.channelCategory )
            }

            // If either comment is not stored locally, the article's comments are refreshed once.
            // Failures are only logged, and the finally block clears the refreshing flag on both
            // paths.
            if (parentComment == null || comment == null) {
                // Refresh comments
                try {
                    notification?.setRefreshing(true)
                    articleContext.reactions.refreshArticleComments()
                } catch (e: Throwable) {
                    Log.e("NotificationCenter", "Error loading article comments")
                } finally {
                    notification?.setRefreshing(false)
                }
            }

            // The parent is fetched again after the possible refresh, and the opened thread
            // targets it. With no parentId or still no parent, handling passes to the superclass
            // and stops before marking the notification read.
            val targetComment = parentId?.let {
                context.database.commentDao().fetchArticlePage(it.toLong(), article.article.id, article.article.channelId, article.article.channelCategory )
            } ?: run {
                super.handleSelect(view, context, notification)
                return@launch
            }

            context.rootContext.sessionStore.notificationLoader.markAsRead(listOf(this@NewCommentReplyNotification.id))

            val commentContext = CommentContext(targetComment.comment, targetComment.profile, articleContext)

            commentContext.highlighted = true

            withContext(Dispatchers.Main) {
                // The article is selected first, then its comments are opened, passing the reply's
                // id as selectedCommentId (a Double) when one was given.
                context.createDataSource().handleSelectOnArticle(article.article.id, view, article.article.channelId)
                context.createDataSource().openArticleComments(
                    view, commentContext, commentId?.let { mapOf("selectedCommentId" to it) }
                )
            }
        }
    }
}
