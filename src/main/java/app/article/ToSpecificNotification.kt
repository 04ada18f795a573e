/*
 * Maps a stored notification onto its type's subclass with id, cdate, read status and payload;
 * lacking an else, the when must cover every NotificationType.
 */
package app.article

import app.notification.article.ExternalNotification
import app.notification.article.NewArticleMentionNotification
import app.notification.article.NewArticleNotification
import app.notification.article.NewCommentMentionNotification
import app.notification.article.NewCommentNotification
import app.notification.article.NewCommentReplyNotification
import app.notification.article.NotificationType

/**
 * The notification as the class of its type, which knows that type's texts, icon and selection.
 * Null when the ids its type needs are missing.
 */
fun ContentNotificationEntity.toSpecificNotification(): ContentNotificationEntity? {
    // A missing data map becomes empty.
    val data = data.orEmpty()
    @Suppress("UNCHECKED_CAST")
    val presentData = data.filterValues { it != null } as Map<String, Any>
    return when (type) {
        // Each ?: return exits the whole function with null when an id is missing.
        NotificationType.NEW_ARTICLE -> NewArticleNotification(id, cdate, channelId ?: return null, articleId ?: return null, data, read_status)
        // The comment and reply types also carry aggregation and count.
        NotificationType.NEW_COMMENT -> NewCommentNotification(id, cdate, articleId ?: return null, data, aggregation, read_status, count)
        NotificationType.NEW_COMMENT_REPLY -> NewCommentReplyNotification(id, cdate, articleId ?: return null, presentData, aggregation, read_status, count)
        NotificationType.NEW_COMMENT_MENTION -> NewCommentMentionNotification(id, date = cdate, extraId = articleId ?: return null, data = data, read = read_status)
        NotificationType.NEW_ARTICLE_MENTION -> NewArticleMentionNotification(id, cdate, articleId ?: return null, presentData, read_status)
        // External needs no ids, so this branch never yields null.
        NotificationType.EXTERNAL -> ExternalNotification(id, cdate, data, read_status)
    }
}
