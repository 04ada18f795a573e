/*
 * Represents a notification about a new comment on an article, and turns it into display text, a
 * web link and a tap action. Each text method loads the article from the local database by
 * articleId, picks a title from it, and fills a translated template. Single-item text uses the
 * commenter's name and the title; group text uses a count and the title. The commenter, image URL
 * and comment ID are read from the data map under "latest". Selecting the notification loads the
 * article on the IO dispatcher, then opens its comments on the main thread.
 */
package app.notification.article

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.article.ContentNotificationEntity
import app.json.selectValue
import app.notifications4.NotificationsTable
import app.strings.TextKey
import app.strings.Translator
import app.theme2.Icon
import app.theme2.LocalImageResource
import app.ui.applyBoldSpan
import app.ui.truncate
import com.renmetix.androidcore.engine.database.CoreDatabase
import links.LinkHosts
import context.ArticleContext
import context.ContextNode
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.content.ArticleWithAuthors

/**
 * A missing importance defaults to 1. The parent receives null in the fourth slot.
 */
open class NewCommentNotification(
    id: Long,
    type: NotificationType,
    cdate: Date,
    articleId: Long,
    data: Map<String, Any?>,
    author: Map<String, Any?>?,
    isArticleDataLoaded: Boolean,
    importance: Int?
) : ContentNotificationEntity(
    id,
    type,
    cdate,
    null,
    articleId,
    isArticleDataLoaded,
    data,
    author,
    importance ?: 1
) {
    /**
     * Convenience constructor that fixes the type to NEW_COMMENT.
     */
    constructor(
        id: Long,
        cdate: Date,
        articleId: Long,
        data: Map<String, Any?>,
        author: Map<String, Any?>?,
        isArticleDataLoaded: Boolean,
        importance: Int?
    ) : this(id, NotificationType.NEW_COMMENT, cdate, articleId, data, author, isArticleDataLoaded, importance)

    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator): Spannable? {
        val article = loadComment(database)?: return null
        // Only a blank title is skipped; an empty descr is still used. For example, title "" with
        // descr null and content "Hi" gives "Hi".
        val articleTitle = article.article.title.takeUnless { it.isNullOrBlank() } ?:article.article.descr?:article.article.content?:"Article"
        val articleTitleTruncated = articleTitle.truncate(128)

        // Falls back to a placeholder when neither firstName nor lastName was found.
        val fullName = fullName.ifEmpty { "Unkown user" }
        
        val template = translator.translate(TextKey.NOTIFICATION_NEW_COMMENT)
        // Fills the first two "%@" markers in order, name first and title second. Any further
        // markers stay in the text.
        val body = template.replaceFirst("%@", fullName).replaceFirst("%@", articleTitleTruncated)

        // Bolds the name and title inside the filled text, so both values must still appear in
        // body as given.
        return SpannableString(body).also {
            it.applyBoldSpan(fullName)
            it.applyBoldSpan(articleTitleTruncated)
        }
    }
    override suspend fun getAttributedTextForGroup(database: CoreDatabase, translator: Translator, count: Int): Spannable? {
        // A count of 0 or 1 falls back to the single-comment wording.
        if(count<=1) return getAttributedText(database, translator)
        val article = loadComment(database)?: return null
        val articleTitle = article.article.title.takeUnless { it.isNullOrBlank() } ?:article.article.descr?:article.article.content?:"Article"

        val attributedCountStr = count.toString()

        val template = translator.translate(TextKey.NOTIFICATION_NEW_COMMENTS)
        // Unlike the single form, this replaces every "%d" and "%@", and the title is not
        // truncated.
        val body = template.replace("%d", attributedCountStr).replace("%@", articleTitle)

        return SpannableString(body).also {
            it.applyBoldSpan(attributedCountStr)
            it.applyBoldSpan(articleTitle)
        }
    }

    /**
     * Plain-text twin of getAttributedText, with the same fallbacks and template filling but no
     * styling.
     */
    override suspend fun getText(database: CoreDatabase, translator: Translator): String? {
        val article = loadComment(database)?: return null
        val articleTitle = article.article.title.takeUnless { it.isNullOrBlank() } ?:article.article.descr?:article.article.content?:"Article"
        val articleTitleTruncated = articleTitle.truncate(128)

        val fullName = fullName.ifEmpty { "Unkown user" }

        val template = translator.translate(TextKey.NOTIFICATION_NEW_COMMENT)
        val body = template.replaceFirst("%@", fullName).replaceFirst("%@", articleTitleTruncated)

        return body
    }
    /**
     * Plain-text twin of getAttributedTextForGroup.
     */
    override suspend fun getTextForGroup(database: CoreDatabase, translator: Translator, count: Int): String? {
        if(count<=1) return getText(database, translator)
        val article = loadComment(database)?: return null
        val articleTitle = article.article.title.takeUnless { it.isNullOrBlank() } ?:article.article.descr?:article.article.content?:"Article"

        val attributedCountStr = count.toString()

        val template = translator.translate(TextKey.NOTIFICATION_NEW_COMMENTS)
        val body = template.replace("%d", attributedCountStr).replace("%@", articleTitle)

        return body
    }


    /**
     * Author map stored in data at latest.author, evaluated once on first access.
     */
    open val author: Map<String, Any?>? by lazy {
        selectValue("latest.author", data, true).valueAs(Map::class.java, false) as Map<String, Any?>?
    }
    /**
     * Joins only the parts present: firstName "Ann" with no lastName gives "Ann", and neither
     * gives "".
     */
    val fullName by lazy {
        listOfNotNull(
            this.author?.let { selectValue("firstName", it, true).valueAs(String::class.java, true) },
            this.author?.let { selectValue("lastName", it, true).valueAs(String::class.java, true) }
        ).joinToString(" ")
    }
    val profileImageUrl by lazy {
        this.author?.let { selectValue("profileImageUrl", it, true).valueAs(String::class.java, false) }
    }

    /**
     * Requires articleId to be set; a null value throws here. A missing row returns null, which
     * the text methods pass on as null.
     */
    suspend fun loadComment(database: CoreDatabase): ArticleWithAuthors? {
        val articleId = articleId!!
        return database.articleDao.findArticleById(articleId)
    }

    final override fun getContentUrl(channelSlug: String?, unseenContentCount: Int): String? {
        val domain = LinkHosts.HOSTS.firstOrNull() ?: return null

        val builder = Uri.parse("https://$domain/").buildUpon()
        builder.appendPath(channelSlug ?: "243")

        channelId?.also { builder.appendPath("c").appendPath(it.toString()) }
        articleId?.also { builder.appendPath("a").appendPath(it.toString()) }

        // A single unseen item links straight to its comment. For example, commentId 42.0 appends
        // comment/42; otherwise the path ends in comments.
        if(unseenContentCount == 1) {
            commentId?.also { builder.appendPath("comment").appendPath(it.toInt().toString()) }
        } else {
            builder.appendPath("comments")
        }
        return builder.toString()

    }
    override suspend fun getIconImage(context: ContextNode): LocalImageResource {
        return Icon.COMMENTS.toLocalImage()
    }
    /**
     * Runs the parent's selection handling first, then navigates once the article has loaded.
     * Nothing opens if the article is not in the database.
     */
    override fun handleSelect(view: View, context: ContextNode, table: NotificationsTable?) {
        super.handleSelect(view, context, table)

        GlobalScope.launch(Dispatchers.IO) {
            val article = loadComment(context.database)
            if (article != null){
                // The context factory and data-source calls run on the main thread, after the
                // database read on IO.
                withContext(Dispatchers.Main) {
                    val articleContext = ArticleContext.ArticleContextFactory.createFromArticle(article, context.rootContext)
                    context.createDataSource().handleSelectOnArticle(article.article.id, view, article.article.channelId)

                    // Passes the comment ID as selectedCommentId when present, otherwise null
                    // extras.
                    context.createDataSource().openArticleComments(view, articleContext, commentId?.let { mapOf("selectedCommentId" to it) })
                }
            }
        }
    }


    /**
     * Read eagerly at construction from latest.commentId, unlike the lazy members above.
     */
    open val commentId: Double? = selectValue("latest.commentId", data, true).asDouble()

    /**
     * Empty string when data has no "comment" text.
     */
    private val comment by lazy {
        selectValue("comment", data, true).valueAs(String::class.java, false) ?: ""
    }
}
