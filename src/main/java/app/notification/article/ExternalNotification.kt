/*
 * Wraps a notification whose data map carries a "msg" text and an optional "link" URL. Both plain
 * and attributed text come from "msg". The link is parsed once, at construction, and serves both
 * as the content URL and as the target opened on selection, after the base selection handling has
 * run.
 */
package app.notification.article

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.article.ContentNotificationEntity
import app.config.parseUrl
import app.json.selectValue
import app.notifications4.NotificationsTable
import app.strings.Translator
import com.renmetix.androidcore.engine.database.CoreDatabase
import context.ContextNode
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExternalNotification(
    id: Long,
    cdate: Date,
    data: Map<String,*>,
    isRead: Boolean,
) : ContentNotificationEntity(
    id,
    NotificationType.EXTERNAL,
    cdate,
    data = data as Map<String, Any?>,
    read_status = isRead,
) {

    /**
     * When "link" is missing or not a string, this is null, so getContentUrl returns null and
     * handleSelect stops after the base call.
     */
    private val link = selectValue("link", data, true).valueAs(String::class.java, true)?.let {
        it.parseUrl()
    }

    override suspend fun getText(
        database: CoreDatabase,
        translator: Translator
    ): String? {
        return data?.let { selectValue("msg", it, true).valueAs(String::class.java, true) }
    }

    override fun handleSelect(view: View, context: ContextNode, table: NotificationsTable?) {
        super.handleSelect(view, context, table)
        // Without a parsed link, only the base class selection handling runs.
        val url = link ?: return
        // open the linked url off the main thread
        GlobalScope.launch(Dispatchers.IO) {
            // The data source is created inside the IO coroutine, so both its creation and the URL
            // handling run off the calling thread.
            val dataSource = context.createDataSource()
            dataSource.handleSelectOnExternalUrl(url, view)
        }
    }

    override suspend fun getAttributedText(database: CoreDatabase, translator: Translator): Spannable? {
        // The text is wrapped without any spans; a null message yields null.
        return getText(database, translator)?.let {
            SpannableString(it)
        }
    }

    override fun getContentUrl(charset: String?, version: Int): String? {
        return link?.toString()
    }
}
