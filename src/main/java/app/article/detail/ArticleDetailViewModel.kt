package app.article.detail

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import analytics.PageViewEventData
import app.article.bridge.ArticleDetailPageStyle
import app.article.bridge.ToolbarColorConfig
import app.json.selectValue
import app.ui.BaseViewModel
import app.theme2.StyleKey
import context.ArticleContext
import ui.chip.ToolbarAction
import app.util.updateValue
import java.util.Date
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers

/**
 * ViewModel for the Article Detail screen.
 *
 * Manages state and behavior for:
 * - Rendering the article HTML
 * - UI styling and configurable toolbar items
 * - Marking the article as read and providing page view data for analytics
 *
 * @property context Application context wrapper that provides the article and domain components.
 * @property params Optional initialization parameters; the `style` entry configures [styleConfig].
 */

class ArticleDetailViewModel(context: ArticleContext, params: Map<String, Any?>?) : BaseViewModel(context) {

    val context = context

    /**
     * Null when params is null; the cast does not check entry types, so any map passes.
     */
    val params: Map<String, Any>? =
        params?.let { it as? Map<String, Any> }

    /**
     * Start of the current view; reported and cleared by `fragmentPauseReport()`.
     */
    var lastViewTime: Date? = null

    val refreshing: ObservableBoolean
    init {
        refreshing = context.repository().refreshing
    }

    /**
     * Style configuration built from the `style` entry of the parameters.
     */
    val styleConfig: ArticleDetailPageStyle
    init {
        // With null params the style gets null input.
        styleConfig = ArticleDetailPageStyle(context, params?.let { selectValue("style", it, true).valueAs(Map::class.java, true) } as Map<String, Any?>?)
    }

    /**
      * Cached [PageViewEventData] instance for analytics event tracking.
      * Used to tag analytics events with the article ID.
      */
    val placeholder = PageViewEventData(1, context.article.id.toString())

    /**
     * Returns the analytics payload associated with this screen.
     */
    override fun getEventExtra(): PageViewEventData? = placeholder

    /**
     * LiveData indicating whether the article is currently loading.
     */
    val isLoading = context.repository().loading.map { it }

    /**
     * LiveData trigger for fetching HTML.
     * Emits whenever one of the registered sources changes.
     */
    val htmlTrigger = MediatorLiveData<String>()

    /**
     * LiveData containing the rendered HTML content of the article.
     * Re-rendered on each change of [htmlTrigger].
     */
    val html: LiveData<String?> = htmlTrigger.switchMap {
        // Rendering runs on the Default dispatcher; each trigger change makes switchMap drop the
        // previous block.
        liveData(context = Dispatchers.Default) {
            emit(styleConfig.renderHtmlTemplate())
        }
    }

    val interactions = ToolbarColorConfig(context)

    val toolbarItems = run {
        // The defaults apply only when the style gives no codes; an empty list is kept, giving no
        // items.
        val leftItems = context.buildActions(styleConfig.getCodesFor(StyleKey.BOTTOM_BAR_LEFT_ITEMS) ?: listOf(ToolbarAction.COMMENTS, ToolbarAction.LIKE))
        val rightItems = context.buildActions(styleConfig.getCodesFor(StyleKey.BOTTOM_BAR_RIGHT_ITEMS) ?: listOf(ToolbarAction.SHARE, ToolbarAction.BOOKMARK))
        Pair(leftItems, rightItems)
    }
    /**
     * Hidden when HIDE_TOOL_BAR is true or both sides resolve to no items; a null flag does not
     * hide it.
     */
    val showToolbar: Boolean = (styleConfig.getBoolean2(StyleKey.HIDE_TOOL_BAR) != true) && (toolbarItems.first.size + toolbarItems.second.size) > 0

    /**
     * Register event sources to update the HTML trigger when data changes.
     */

    init {
        // The emitted string is ignored by the render; it only signals a change, and equal repeats
        // are skipped.
        htmlTrigger.addSource(context.articleState.distinctUntilChanged()) { htmlTrigger.value = it.toString() }
        // Registered only if detail updates exist when this runs; a value set later is not
        // observed.
        context.authorProfile?.let { htmlTrigger.addSource(it.distinctUntilChanged()) { value -> htmlTrigger.value = value.toString() } }
    }

    override fun getEventType(): Int {
        val size = 4
        return size
    }


    init {
        // Add this article to the stored set of read articles
        val store = context.rootContext.services.app.apiClient
        val articleId = context.article.id.toString()
        // A null stored set starts a new one; LinkedHashSet keeps insertion order.
        val readIds = store.getReadArticles()?.toMutableSet() ?: LinkedHashSet()
        // Only a new id writes preferences and publishes a change, so repeat visits are no-ops.
        if (!readIds.contains(articleId)) {
            readIds.add(articleId)
            store.store.edit().putStringSet("readArticles", readIds).apply()
            // Cleared before readArticleIds is read again below, so the published value reflects
            // the set just written.
            store.cachedArticles = null
            store.readArticles.updateValue(store.getReadArticles())
        }
    }


}
