/*
 * Emits an author profile image URL into a LiveData builder, but only for new-comment or
 * article-mention notifications on a group row whose count is exactly 1. In every other case it
 * emits nothing, so no value is pushed.
 */
package app.profile.items

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import app.article.ContentNotificationEntity
import app.notification.article.NewArticleMentionNotification
import app.notification.article.NewCommentNotification
import app.profile.items.NotificationGroupRow as NotificationGroupTableItem

class AuthorImageLoader(private val item: ContentNotificationEntity?, private val tableItem: NotificationGroupTableItem, completion: Continuation<Unit>?) : suspend (LiveDataScope<String?>) -> Unit {

    override suspend fun invoke(liveData: LiveDataScope<String?>) {
        val cell = item
        if (cell == null) return
        // A null count, or a count of 2 or more, fails the check, so no URL is emitted for that
        // row.
        if (cell is NewCommentNotification && tableItem.count.value == 1) {
            val cellContent = cell as NewCommentNotification
            liveData.emit(cellContent.profileImageUrl)
        } else if (cell is NewArticleMentionNotification) {
            val cellContent = cell as NewArticleMentionNotification
            if (tableItem.count.value == 1) {
                liveData.emit(cellContent.profileImageUrl)
            }
        }
    }
}
