/*
 * Turns a raw ContentNotification into a typed notification entity, and gives that entity
 * overridable display hooks. The companion factory matches the JSON type string to a
 * NotificationType. It then pulls the required ids and a creation date out of the data map, and
 * returns null as soon as any of them is absent. For the comment and reply types it also rebuilds
 * the aggregation map before building the subclass. The base display methods return null or a
 * generic icon, the group variants fall back to the single ones, and selecting an entity marks it
 * read in the background.
 */
package app.article

import android.net.Uri
import android.text.Spannable
import android.view.View
import app.config.DateUtils2
import app.json.selectValue
import app.notification.article.ExternalNotification
import app.notification.article.NewArticleMentionNotification
import app.notification.article.NewArticleNotification
import app.notification.article.NewCommentMentionNotification
import app.notification.article.NewCommentNotification
import app.notification.article.NewCommentReplyNotification
import app.notification.article.NotificationType
import app.notifications4.NotificationsTable
import app.strings.Translator
import app.theme2.Icon
import app.theme2.LocalImageResource
import app.ui.parseDate
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification
import context.ContextNode
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import links.LinkHosts

/**
 * All fields are read-only. read_status defaults to false and count to 1, while data may be null,
 * so any code reading it must handle that.
 */
open class ContentNotificationEntity(
  val id: Long, // id of this notification
  val type: NotificationType, // type of notification
  val cdate: Date, // creation date
  val channelId: Long? = null, // channelId associated to the notification
  val articleId: Long? = null, // articleId associated to the notification
  val read_status: Boolean = false, // status
  val data: Map<String, Any?>?,
  val aggregation: Map<String, Any?>? = null,
  val count: Int = 1,
) {

  open fun handleSelect(
    view: View,
    context: ContextNode,
    table: NotificationsTable?
  ) {
    // The coroutine runs in GlobalScope, so handleSelect returns before the loader has marked this
    // id as read, and the work is not tied to any screen's lifetime.
    GlobalScope.launch {
      context.rootContext.sessionStore.notificationLoader.markAsRead(listOf(id))
    }
  }

  open suspend fun getAttributedText(
    database: CoreDatabase,
    translator: Translator,
  ): Spannable? {
    // The base entity has no rich text, so callers get null unless a subclass overrides this.
    return null
  }

  open suspend fun getAttributedTextForGroup(
    database: CoreDatabase,
    translator: Translator,
    count: Int,
  ): Spannable? {
    // The count argument is dropped here, so a grouped entry renders the same as a single one
    // unless a subclass overrides this method.
    return getAttributedText(database, translator)
  }

  open suspend fun getIconImage(
    context: ContextNode
  ): LocalImageResource {
    // Every type that does not override this falls back to the generic notifications icon.
    return Icon.NOTIFICATIONS.toLocalImage()
  }

  open suspend fun getText(
    database: CoreDatabase,
    translator: Translator,
  ): String? {
    return null
  }

  open suspend fun getTextForGroup(
    database: CoreDatabase,
    translator: Translator,
    count: Int,
  ): String? {
    // As with the attributed-text version, count has no effect in the base class.
    return getText(database, translator)
  }

  open fun getContentUrl(subscriptionPath: String?, channelId: Int): String? {
    // host used for content links
    return LinkHosts.HOSTS.firstOrNull()
      ?.let { Uri.parse("https://${it}/") }
      ?.buildUpon()
      ?.also { uri ->
        uri
          .appendPath(subscriptionPath ?: "243") // default path segment when none is given
        // These segments come from the entity's own fields. Each pair is appended only when its
        // field is non-null, so an entity with only articleId 9 gives ".../243/a/9".
        if (this.channelId != null) {
          uri.appendPath("c")
            .appendPath(this.channelId.toString())
        }
        if (this.articleId != null) {
          uri.appendPath("a")
            .appendPath(this.articleId.toString())
        }
      }
      ?.toString()
  }

  open fun getFormattedDate(): String {
    // The creation date is formatted the same way for every subclass unless one overrides this.
    return DateUtils2.formatDate(cdate)
  }

  companion object {

    fun createFromNotification(notificationJson: ContentNotification): ContentNotificationEntity? {

      val sType = notificationJson.type
      // The lookup scans every enum value for a matching apiName. An unrecognised or null type
      // makes the factory return null instead of guessing a subclass.
      val type = NotificationType.values().find { it.apiName == sType } ?: return null

      when (type) {

        NotificationType.NEW_ARTICLE -> {
          // Each required field follows the same chain: read the value as a String, convert it,
          // and bail out of the whole factory with null if any step yields null.
          val articleId = selectValue("articleId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          val channelId = selectValue("channelId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          // A cdate that is missing, or that parseDate turns into null, rejects the notification.
          val cdate = selectValue("cdate", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.parseDate()
            ?: return null

          // A missing viewed flag is treated as false, and that flag is passed under each
          // subclass's own parameter name.
          return NewArticleNotification(
            notificationJson.id,
            cdate,
            channelId,
            articleId,
            data = notificationJson.data,
            enabled = notificationJson.viewed ?: false,
          )
        }

        NotificationType.NEW_COMMENT -> {
          val articleId = selectValue("articleId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          // latest.commentId is not passed on, but it is still required: without it this branch
          // returns null.
          val commentId = selectValue("latest.commentId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          // Comment notifications take their date from the nested latest object rather than from
          // the top-level cdate.
          val cdate = selectValue("latest.cdate", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.parseDate()
            ?: return null

          var aggregation = notificationJson.aggregation
          // This runs only when aggregation is present. Each node in the notifications list is
          // cast to a map, and its id is read as a Double.
          val notifications = aggregation?.let {
            selectValue("notifications", aggregation, true)
              .valueAs(List::class.java, false)
              ?.let { list ->
                rh.t_2.Z0(list).mapNotNull { node ->
                  selectValue("id", node as Map<String, Any?>, true).valueAs(Double::class.java, true)
                }
                  .let { rh.t_2.Y0(it) }
              }
          }
          // The notifications entry is replaced in a fresh copy only when the rebuilt list is
          // non-empty. Otherwise the original aggregation map is kept unchanged.
          if (notifications?.isNotEmpty() == true) {
            aggregation = aggregation?.toMutableMap()
              ?.apply { set("notifications", notifications) }
              ?.toMap()
          }

          // In this branch the count is read from data.count inside the aggregation, and it stays
          // null when there is no aggregation.
          val aggregationCount = aggregation
            ?.let { selectValue("data.count", it, true).asInt() }

          return NewCommentNotification(
            notificationJson.id,
            cdate,
            articleId,
            notificationJson.data,
            aggregation,
            isArticleDataLoaded = notificationJson.viewed ?: false,
            aggregationCount,
          )
        }

        NotificationType.NEW_COMMENT_REPLY -> {
          val articleId = selectValue("articleId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          val commentId = selectValue("latest.commentId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          // latest.parentId, like latest.commentId, is needed only as a presence check here. A
          // reply missing either is rejected.
          val parentId = selectValue("latest.parentId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          val cdate = selectValue("latest.cdate", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.parseDate()
            ?: return null

          // Same aggregation rebuild as the comment branch: the notifications list is rewritten in
          // a copy only when it ends up non-empty.
          var aggregation = notificationJson.aggregation
          val notifications = aggregation?.let {
            selectValue("notifications", aggregation, true)
              .valueAs(List::class.java, false)
              ?.let { list ->
                rh.t_2.Z0(list).mapNotNull { node ->
                  selectValue("id", node as Map<String, Any?>, true).valueAs(Double::class.java, true)
                }
                  .let { rh.t_2.Y0(it) }
              }
          }
          if (notifications?.isNotEmpty() == true) {
            aggregation = aggregation?.toMutableMap()
              ?.apply { set("notifications", notifications) }
              ?.toMap()
          }

          // Unlike the comment branch, the reply count is read from a top-level count key in the
          // aggregation.
          val aggregationCount = aggregation
            ?.let { selectValue("count", it, true).asInt() }

          return NewCommentReplyNotification(
            notificationJson.id,
            cdate,
            articleId,
            notificationJson.data,
            aggregation,
            read = notificationJson.viewed ?: false,
            aggregationCount,
          )
        }

        NotificationType.NEW_COMMENT_MENTION -> {
          val articleId = selectValue("articleId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          // Mention notifications read commentId and cdate from the top level of data, not from
          // the latest object.
          val commentId = selectValue("commentId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          val cdate = selectValue("cdate", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.parseDate()
            ?: return null

          // The article id is passed as extraId, and no channel id is taken for this type.
          return NewCommentMentionNotification(
            notificationJson.id,
            date = cdate,
            extraId = articleId,
            data = notificationJson.data,
            read = notificationJson.viewed ?: false,
          )
        }

        NotificationType.NEW_ARTICLE_MENTION -> {
          val articleId = selectValue("articleId", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.toLong()
            ?: return null

          val cdate = selectValue("cdate", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.parseDate()
            ?: return null

          return NewArticleMentionNotification(
            notificationJson.id,
            cdate,
            articleId,
            notificationJson.data,
            notificationJson.viewed ?: false,
          )
        }

        NotificationType.EXTERNAL -> {
          // External notifications need only a creation date. No ids are required, so any item
          // with a parsable cdate is accepted.
          val cdate = selectValue("cdate", notificationJson.data, true)
            .valueAs(String::class.java, false)
            ?.parseDate()
            ?: return null

          return ExternalNotification(
            notificationJson.id,
            cdate,
            notificationJson.data,
            notificationJson.viewed ?: false,
          )
        }
      }

    }

  }
}
