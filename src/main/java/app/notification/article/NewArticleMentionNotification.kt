/*
 * Builds the text, icon and tap handling for a notification that someone mentioned the user in an
 * article. Both text methods load the article by articleId from the database, choose a display
 * title, and fill a translated template with the author's name and that title. The styled variant
 * also passes both inserted values to applyBoldSpan. Selecting the notification runs the base
 * handling first, then opens the article in the background. The author's name and profile image
 * come lazily from the "comment_author" entry in data.
 */
package app.notification.article

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.article.ContentNotificationEntity
import app.strings.TextKey
import app.strings.Translator
import app.theme2.Icon
import app.theme2.LocalImageResource
import app.notifications4.NotificationsTable
import app.ui.applyBoldSpan
import app.ui.truncate
import com.renmetix.androidcore.engine.database.CoreDatabase
import context.ContextNode
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewArticleMentionNotification(
    guid: Long,
    cdate: Date,
    userId: Long,
    data: Map<String, Any>,
    viewed: Boolean
): ContentNotificationEntity(guid, NotificationType.NEW_ARTICLE_MENTION, cdate, null, userId, viewed, data) {

    /**
     * The no-argument constructor sets zero ids, the current date, empty data and viewed false.
     */
    constructor() : this(0, Date(), 0, emptyMap(), false)

    override suspend fun getText(db: CoreDatabase, translator: Translator): String? {
        // If no article matches articleId, the method returns null, so callers get no text rather
        // than a partly filled message.
        val span = db.articleDao().findArticleById(articleId!!) ?: return null
        val article = span.article

        // The title falls back in this order: a non-blank title, then descr, then content, then
        // "Article"; only the title is checked for blankness.
        val articleTitle = article.title?.takeIf { !it.isBlank() }
            ?: article.descr
            ?: article.content
            ?: "Article"

        val cappedArticleTitle = articleTitle.truncate(128)

        // The first placeholder takes the user, the second the article title
        val message: String = translator.translate(TextKey.NOTIFICATION_NEW_ARTICLE_MENTION)
        // replaceFirst fills one "%@" per call, so the name and the title land in order; for
        // example, "%@ mentioned you in %@" with Ann and Trip gives "Ann mentioned you in Trip".
        val replaced: String = message.replaceFirst("%@", userName ?: "Unkown user")

        return replaced.replaceFirst("%@", cappedArticleTitle)
    }

    override suspend fun getAttributedText(db: CoreDatabase, translator: Translator): Spannable? {
        val span = db.articleDao().findArticleById(articleId!!) ?: return null
        val article = span.article

        val articleTitle = article.title?.takeIf { !it.isBlank() }
            ?: article.descr
            ?: article.content
            ?: "Article"

        val cappedArticleTitle = articleTitle.truncate(128)

        val message: String = translator.translate(TextKey.NOTIFICATION_NEW_ARTICLE_MENTION)
        val replaced: String = message.replaceFirst("%@", userName ?: "Unkown user")
                      .replaceFirst("%@",cappedArticleTitle)

        return SpannableString(replaced).apply {
            applyBoldSpan(userName ?: "Unkown user")
            applyBoldSpan(cappedArticleTitle)
        }
    }

    override suspend fun getIconImage(context: ContextNode): LocalImageResource
        = Icon.NOTIFICATION_ARTICLE_MENTION.toLocalImage()

    override fun handleSelect(view: View, context: ContextNode, notifications: NotificationsTable?) {
        super.handleSelect(view, context, notifications)
        // The article opens in a coroutine on Dispatchers.IO, so handleSelect returns without
        // waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            context.createDataSource().handleSelectOnArticle(articleId!!, view, null)
        }
    }

    /**
     * If "comment_author" is missing or not a map, author, userName and profileImageUrl are all
     * null; each is computed once on first read.
     */
    val author: Map<String, Any>? by lazy { data["comment_author"] as? Map<String, Any> }
    val userName: String? by lazy { author?.get("fullName") as? String }
    val profileImageUrl: String? by lazy { author?.get("profileImageUrl") as? String }
}
