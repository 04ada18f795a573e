package app.notifications3

import android.text.Spannable
import androidx.lifecycle.LiveDataScope
import context.RootContext

/**
 * Loads a notification cell's text: the notification's attributed text, built from the content
 * it refers to in the database and the config's translations.
 */
class ClickCoroutine(
    private val cell: NotificationItem,
    private val context: RootContext
) : suspend (LiveDataScope<Spannable?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Spannable?>) {
        scope.emit(cell.item.getAttributedText(context.database, context.translator))
    }
}
