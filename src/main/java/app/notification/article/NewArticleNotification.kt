/*
 * Turns a new-article notification into display text, an icon, a tap action and a share link. The
 * text methods find the article through loadArticle, which tries a lookup scoped to the channel
 * before a lookup by article id alone, and then build plain or bold-spanned text. The group
 * variants switch to a translated template with a count and the channel name once more than one
 * notification is grouped. Icon lookup and tap handling both go through the context's navigation
 * data source, keyed on the stored channel and article ids.
 */
package app.notification.article

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.article.ContentNotificationEntity
import links.LinkHosts
import app.content.ArticleWithAuthors
import app.notifications4.NotificationsTable
import app.strings.TextKey
import app.strings.Translator
import app.theme2.Icon
import app.theme2.LocalImageResource
import app.ui.StringUtilsKt
import app.ui.applyBoldSpan
import app.ui.truncate
import com.renmetix.androidcore.engine.database.CoreDatabase
import context.ChannelContext
import context.ContextNode
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the channel and article ids of one new-article event; every member except getContentUrl
 * dereferences them with !!, so a null id throws there.
 */
class NewArticleNotification(id: Long, cdate: Date, channelId: Long, articleId: Long, data: Map<String, Any?>,
                             enabled: Boolean) : ContentNotificationEntity(id, NotificationType.NEW_ARTICLE, cdate,
    channelId, articleId, enabled, data)
{
    override suspend fun getText(database: CoreDatabase, translator: Translator): String?
    {
        val articleWithAuthors = loadArticle(database) ?: return null
        val articleEntity = articleWithAuthors.article
        // A blank title falls through to the description, then the content, then an empty string;
        // with no title and the description "Hi", the text becomes "Hi".
        var text: String? = when {
            articleEntity.title.isNullOrBlank().not() -> articleEntity.title
            else -> articleEntity.descr ?: articleEntity.content ?: ""
        }
        // The text is capped at 128 by the shared truncate helper before any author prefix is
        // added, so a social line can run longer than 128.
        text = text?.let { StringUtilsKt.truncate(it, 128) }

        if (articleWithAuthors.source.isSocial)
        {
            // The author shown is the linked profile's full name, else the article's own author
            // name, else a fixed placeholder.
            val postedAuthor: String = articleWithAuthors.authorsProfile?.fullName
                ?: articleEntity.authorName
                ?: "Unknown user"

            text = postedAuthor + ": " + text
        }

        return text
    }

    override suspend fun getAttributedText (database: CoreDatabase, translator: Translator): Spannable?
    {
        val articleWithAuthors =  loadArticle(database) ?: return null
        val articleEntity = articleWithAuthors.article
        // Uses the same fallback chain as getText, so the plain and spanned texts carry identical
        // content.
        var textString: String = articleEntity.title?.takeIf { it.isNotBlank() }
            ?: articleEntity.descr
            ?: articleEntity.content
            ?: ""

        textString = StringUtilsKt.truncate(textString, 128)

        val attributedText = if (articleWithAuthors.source.isSocial == true)
        {
            val postedAuthor: String = articleWithAuthors.authorsProfile?.fullName
                ?: articleEntity.authorName
                ?: "Unknown user"

            val postedByString = postedAuthor
            val mainTextString = ": "

            val newDescription = postedByString + mainTextString + textString
            val newDescriptionAttr = SpannableString(newDescription)
            // Only the author prefix is bolded; for author "Ann" and text "Hello" the result reads
            // "Ann: Hello" with "Ann" in bold.
            newDescriptionAttr.applyBoldSpan(postedByString)
            newDescriptionAttr
        }
        else
        {
            SpannableString(textString)
        }

        return attributedText
    }

    suspend fun loadArticle(database: CoreDatabase): ArticleWithAuthors?
    {
        var result: ArticleWithAuthors? = null
        // Prefers the lookup keyed by the article id plus the channel's id and category; a missing
        // channel or no keyed match drops to the id-only lookup below.
        val channel = database.channelDao.getById(channelId!!)
        if (channel != null)
        {
            result = database.articleDao.findArticleByKey(articleId!!, channel.id, channel.category)
        }

        // fall back to a lookup by article id alone
        if (result == null)
        {
            result = database.articleDao.findArticleById(articleId!!)
        }

        return result
    }

    override suspend fun getIconImage(context: ContextNode): LocalImageResource
    {
        // The channel read is moved to the IO dispatcher; when there is no channel, the generic
        // article icon is used.
        val channel = withContext(Dispatchers.IO) { context.database.channelDao.getById(channelId!!) }

        if (channel == null)
        {
            return Icon.NOTIFICATION_ARTICLE.toLocalImage()
        }

        val navigation = context.createDataSource()
        // The icon of the navigation tab matching this channel wins over the generic article icon.
        val tab = navigation.findTabMatchingContext(ChannelContext(channel, context))
        val tabIcon = tab?.icon
        if (tabIcon != null)
        {
            return tabIcon
        }

        return Icon.NOTIFICATION_ARTICLE.toLocalImage()
    }

    override fun handleSelect(view: View, context: ContextNode, table: NotificationsTable?)
    {
        super.handleSelect(view, context, table)

        // Base handling runs first on the caller's thread; article navigation is then launched on
        // IO without waiting and without being tied to any lifecycle.
        GlobalScope.launch (Dispatchers.IO) {
            val navigation = context.createDataSource()
            navigation.handleSelectOnArticle(articleId!!, view, channelId)
        }
    }

    override suspend fun getTextForGroup(database: CoreDatabase, translator: Translator, count: Int): String?
    {
        // A single item reads like an ungrouped notification.
        if (count <= 1)
            return getText(database, translator)

        val channel = database.channelDao.getById(channelId!!)
        val channelName = channel?.localizedTitle(translator) ?: "Unknown"
        var text: String = translator.translate(TextKey.NOTIFICATION_NEW_ARTICLES_IN_CHANNEL_TEXT)
        // Template placeholders are replaced literally: count 5 and channel "Sport" turn "%d new
        // in %@" into "5 new in Sport"; a missing channel yields "Unknown".
        text = text.replace("%d", count.toString())
        text = text.replace("%@", channelName)
        return text
    }

    override suspend fun getAttributedTextForGroup(database: CoreDatabase, translator: Translator, count: Int): Spannable?
    {
        if (count <= 1)
            return getAttributedText(database, translator)

        val channel = database.channelDao.getById(channelId!!)
        val channelName = channel?.localizedTitle(translator) ?: "Unknown"
        var text: String = translator.translate(TextKey.NOTIFICATION_NEW_ARTICLES_IN_CHANNEL_TEXT)
        text = text.replace("%d", count.toString())
        text = text.replace("%@", channelName)

        val attrText = SpannableString(text)
        // The count and the channel name are passed to applyBoldSpan as text, after the template
        // has been filled in.
        attrText.applyBoldSpan(count.toString())
        attrText.applyBoldSpan(channelName)
        return attrText
    }

    override fun getContentUrl(domain: String?, contentType: Int): String?
    {
        // Links are built on the first known host; with no host configured there is no link.
        var uri = LinkHosts.HOSTS.firstOrNull()?.let { Uri.parse("https://" + it + "/").buildUpon() }
        ?: return null
        uri = uri.appendPath(domain ?: "243")

        channelId?.let { uri.appendPath("c").appendPath(it.toString()) }

        // content type 1 links down to the article itself
        if (contentType == 1)
        {
            articleId?.let { uri.appendPath("a").appendPath(it.toString()) }
        }

        return uri.toString()
    }

}
