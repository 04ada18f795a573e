package bookmarks

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k0_2
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.recyclerview.widget.RecyclerView
import app.grid2.CellItem
import app.grid2.SwipeToDeleteCallback
import app.json.selectValue
import app.list.BookmarksList
import app.ui.BaseViewModel
import app.ui.SingleLiveEvent
import context.ArticleContext
import context.ChannelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of the bookmarks screen: the bookmarked articles of the bookmarks channel, filtered by
 * the search field's text, with swipe to delete and undo.
 */
class SearchPresenter(
    @JvmField val context: ChannelContext,
    arguments: Map<String, Any?>?,
) : BaseViewModel(context) {

    @JvmField val list = BookmarksList(
        context,
        arguments?.let { selectValue("style", it, true).asType(Map::class.java, true) as Map<String, Any?>? },
    )

    /** The search text; null or empty lists every bookmark. */
    @JvmField val searchQuery = k0_2<String?>()
    @JvmField val queryLive: LiveData<String?> = searchQuery
    @JvmField val filterLive: LiveData<String?> = searchQuery

    /** The bookmark deleted last, kept for the undo of the snackbar. */
    @JvmField var bookmark: ArticleContext? = null
    @JvmField val deletedEvent = SingleLiveEvent<Any?>()

    private var queryJob: Job? = null

    /** The search field's listener: the typed text becomes the query after QueryTextChangeCoroutine's pause. */
    @JvmField val query: LiveData<SearchView.OnQueryTextListener> = MutableLiveData(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            queryJob?.cancel()
            queryJob = viewModelScope.launch { QueryTextChangeCoroutine(this@SearchPresenter, newText ?: "").invoke() }
            return true
        }

        override fun onQueryTextSubmit(text: String?): Boolean {
            searchQuery.value = text
            return false
        }
    })

    @JvmField val itemsLive: LiveData<PagedList<CellItem>> = searchQuery.switchMap { text ->
        val channel = context.channel
        val articles = if (text.isNullOrEmpty()) {
            context.database.articleDao.pageSource(channel.category, channel.id)
        } else {
            context.database.articleDao.findArticleRef(channel.id, channel.category, "%$text%")
        }
        articles.map<CellItem> { row -> ArticleContext.createFromArticle(row, context).createCell(list) }
            .toLiveData(50)
    }

    /** Swiping a row to the left deletes its bookmark and tells the screen (deletedEvent). */
    @JvmField val swipeCallback = SwipeToDeleteCallback(
        context.rootContext.services.app.context,
        list.errorColor,
    ) { holder: RecyclerView.ViewHolder, _: Int ->
        val article = itemsLive.value?.getOrNull(holder.bindingAdapterPosition)?.context as? ArticleContext
        if (article != null) {
            bookmark = article
            viewModelScope.launch(Dispatchers.IO) {
                DeleteBookmarkCoroutine(this@SearchPresenter, article).invoke()
                deletedEvent.postValue(article)
            }
        }
    }

    init {
        searchQuery.value = null
    }

    suspend fun undoDeleteBookmark(bookmark: ArticleContext) = UndoDeleteBookmarkCoroutine(this, bookmark).invoke()
}
