/*
 * Emits the text label for a notification group row. The entity builds this text from the
 * context's database and translator together with the row's current count.
 */
package app.profile.items

import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import app.article.ContentNotificationEntity
import app.profile.items.NotificationGroupRow as NotificationGroupTableItem

class LabelLoader(private val item: ContentNotificationEntity?, private val tableItem: NotificationGroupTableItem, completion: Continuation<Unit>?) : suspend (LiveDataScope<Spannable>) -> Unit {

    override suspend fun invoke(liveData: LiveDataScope<Spannable>) {
        // A null count is passed as 1. A null item or result becomes an empty SpannableString, so
        // the emitted value is never null.
        val attributedText = item?.getAttributedTextForGroup(tableItem.table.context.database, tableItem.table.context.translator, tableItem.count.value ?: 1)
        liveData.emit(attributedText ?: SpannableString(""))
    }
}
