/*
 * Walks every table item by its themeKey. Media rows add their data maps, a source row overrides
 * the default source, the content comes from the content text area, and the title comes from the
 * title row's label. Without a source nothing is posted. Otherwise one article is enqueued for
 * that single source, with the table's tags.
 */
package app.reporter

import app.article.Source
import app.profile.items.ArticleMediaRow
import app.profile.items.DropdownRow
import app.services.ServiceRegistry
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import reporter2.ReporterWorker
import app.reporter.PostField as ConversationType

// Builds the ReporterPostArticle from the table's rows (media, source, content, title)
// and hands it off to ReporterWorker.
class PostArticleCoroutine(private val table: PostViewModel) {
    suspend fun run() {
        val media = ArrayList<Map<String, Any?>>()
        // The default applies when no source row exists, which is the case when only one source
        // was loaded.
        var source: Source? = (table.headerMedia ?: table.reporterSources.firstOrNull())
        var content: String? = null
        var title: String? = null
        table.allItems?.forEach {
            when (it.themeKey) {
                ConversationType.MEDIA -> {
                    // Media rows that lack a media state or data are skipped without error.
                    val item = it as? ArticleMediaRow ?: return@forEach
                    val s = item.mediaState ?: return@forEach
                    val map = s.data() ?: return@forEach
                    media.add(map)
                }

                ConversationType.SOURCE -> {
                    val item = it as? DropdownRow
                    // A source row with no selection, or one that isn't a DropdownRow, sets source
                    // to null, and the post is then dropped at 230.
                    source = item?.selectedValue() as Source?
                }

                ConversationType.CONTENT -> {
                    // The content is read from contentTextArea, not from the item being iterated.
                    val item = table.contentTextArea
                    // The mentions text first, then the label's value.
                    content = item.mentionsModel.input?.toString() ?: item.label.get() ?: ""
                }

                ConversationType.TITLE -> title = it.label.get()
            }
        }
        // A missing source ends the method silently, with no alert and no enqueue.
        val s = source ?: return
        val post = ReporterPostArticle(
            title = title,
            content = content,
            author = table.postContext.currentUser?.fullName ?: "Anonymous",
            media = media as List<Map<String, Any>>,
            mentions = table.mentionsController.mentionSpans?.map { it.toMap() },
        )
        val appPreferencesRepository = table.postContext.rootContext.services.app.networkClient
        val platformServices = table.postContext.rootContext.services.app.platformServices
        ServiceRegistry(platformServices)
        // The article is enqueued for exactly one source id, together with the table's tags and
        // context.
        ReporterWorker.enqueueArticlePost(
            post,
            listOf(s.id),
            table.tags,
            table.postContext
        )
    }
}
