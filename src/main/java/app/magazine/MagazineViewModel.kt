/*
 * Builds a channel's magazine list as paged cells, along with navigation bar, refresh, insert and
 * writable-source state exposed as LiveData. loadCells takes rows either from the selector chosen
 * by the style's filter or from the channel's article table. It turns each row into a cell through
 * createArticleSourceTags, adds indexed insert entries, and pages the result with pagedState as
 * the boundary callback. countDataSourceArticles gives one article count to both the factory and
 * the boundary callback. Each time the page becomes visible it may mark channel notifications as
 * read, sends an analytics event and sets the tab bar's visibility.
 */
package app.magazine

import analytics.PageViewEventData
import androidx.lifecycle.LiveData
import androidx.lifecycle.a1_2
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.bookmarks.UploadConfig
import app.bookmarks.WritableSourcesCheck
import app.json.lookup
import app.content.ArticleWithAuthors
import context.ArticleContext
import context.ChannelContext
import context.ArticleContextSelector
import app.config3.ArticleSelectorConfig
import app.grid2.CellItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.list.BaseListPage
import app.article.ProfileCollection
import listing.ListState
import app.navbar.NavigationBarBuilder
import app.ui.BaseViewModel
import app.config.DateUtils2 as Hashing

open class MagazineViewModel(
    val context: ChannelContext,
    private val params: Map<String, Any>?
) : BaseViewModel(context) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listState: ListState

    /**
     * High-water mark of the channel's article count, raised only inside wasNewRowInserted.
     */
    private var maxArticleCount = 0
    private var lastRowId: Long? = null

    /**
     * With params null, style gets a null map.
     */
    open val style = BaseListPage(
        context,
        params?.let { lookup("style", it, true).valueAs(Map::class.java, true) } as Map<String, Any>?
    )

    /**
     * The title falls back to context.subtitle and collapsing defaults to false when params is
     * null.
     */
    open val navBarState by lazy {
        val title = params?.let { lookup("title", it, true).valueAs(String::class.java, true) }
            ?: context.subtitle
        val collapsible = params?.let { lookup("collapsibleNavBar", it, true).asBoolean() } ?: false
        NavigationBarBuilder.buildConfig(style, title, collapsible, null, false, 24)
    }

    /**
     * Defaults to true when params is null.
     */
    private val autoMarkAsRead = lazy {
        params?.let { lookup("autoMarkNotificationsAsRead", it, true).asBoolean() } ?: true
    }

    @JvmField var sources = context.inserts.getAds(context)
    /**
     * Sorting each insert's data by key makes the hashed string independent of map iteration
     * order.
     */
    @JvmField internal var sourceTagsJson = Hashing.hash(sources.map { it?.data?.toSortedMap() }.toString())

    lateinit var profilesMainCollection: ProfileCollection
    /**
     * Call this before reading profilesMainCollection to avoid the lateinit exception.
     */
    fun isProfilesMainCollectionInitialized() = ::profilesMainCollection.isInitialized
    /**
     * Both sets keep insertion order and ignore duplicate ids.
     */
    val pendingIds = LinkedHashSet<Long>()
    val seenIds = LinkedHashSet<Long>()

    /**
     * Although lazy, the pageFlow initializer below reads pagedState.value, so the callback is
     * built during construction.
     */
    private val pagedState = lazy {
        TimelineBoundaryCallback(
            context,
            { countDataSourceArticles() },
            viewModelScope
        )
    }

    val sourceCells = context.sessionStore.isRefreshing.map { it }

    val pageFlow = pagedState.value.isRefreshing

    /**
     * Paging requires maxSize of at least pageSize + 2 × prefetchDistance, here 20 + 2 × 15 = 50,
     * so maxSize cannot shrink without changing the other two.
     */
    private val pagingConfig = Config(
        pageSize = 20,
        prefetchDistance = 15,
        enablePlaceholders = false,
        maxSize = 50
    )

    /**
     * Builds the paged list on the IO dispatcher and forwards its updates through emitSource.
     */
    var cells = liveData<PagedList<CellItem>> {
        withContext(Dispatchers.IO) {
            emitSource(loadCells())
        }
    }

    val sourcesLive = context.database.articleDao()
        .observeChannel(context.channel.category, context.channel.id)

    // Reloads the inserts in the background whenever their configuration changes (ScheduleLiveDataCoroutine)
    val writableSources = context.inserts.sessionState?.map { inserts ->
        viewModelScope.launch(Dispatchers.IO) {
            (ScheduleLiveDataCoroutine(this@MagazineViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        // The inserts value passes through unchanged, so the reload is only a side effect of each
        // change.
        inserts
    }

    private val sourceRepo = lazy { UploadConfig(context) }

    /**
     * Runs a new check each time settingsCache emits and emits whatever hasNonWritableSource
     * returns.
     */
    val channelHasWritableSources = UploadConfig.settingsCache.switchMap {
        liveData {
            val writableSources = WritableSourcesCheck(sourceRepo.value).hasNonWritableSource()
            emit(writableSources)
        }
    }

    /**
     * Data source of the source picked by the style's filter, or null when no
     * filter is set or no source matches it.
     */
    private val currentSource = lazy<ArticleContextSelector?> {
        val sourceId = style.filter ?: return@lazy null
        // The first selector config whose id equals style.filter wins.
        val sourceConfig = (context.appConfig.articles.value as List<ArticleSelectorConfig>).find { it.id == sourceId }?.data
            ?: return@lazy null
        ArticleContextSelector(context, sourceConfig)
    }

    override fun getEventType() = 2

    final override fun getEventExtra() = PageViewEventData(2, context.channel.id.toString())

    /**
     * With the tab bar hidden, items start loading here and the tab bar is hidden;
     * otherwise the tab bar is shown.
     */
    init {
        if (context.shouldHideTabBar) {
            pagedState.value.onZeroItemsLoaded()
            context.sessionStore.hideTabBar()
        } else {
            context.sessionStore.showTabBar()
        }
    }

    override fun becameVisible() {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            if (autoMarkAsRead.value && context.appConfig.getAdsConfig().isEnabled()) {
                // The ids of the items that deleteById returns are the ones marked as read.
                context.sessionStore.notifications().markAsRead(context.database.contentNotificationDao().deleteById(context.channel.id).map { it.id })
            }
            sendUnlockEvent(this@MagazineViewModel, context.analytics)
            withContext(Dispatchers.Main) {
                // Switches back to Main because this call touches UI-bound state.
                a1_2.i(mutableItems, navBarState)
            }
        }

        // Runs at once on the calling thread, usually before the launched coroutine finishes.
        if (context.shouldHideTabBar) {
            context.sessionStore.hideTabBar()
        } else {
            context.sessionStore.showTabBar()
        }
    }

    open fun createArticleSourceTags(articleSourceTagsProfile: ArticleWithAuthors, style: BaseListPage) =
        ArticleContext.createFromArticle(articleSourceTagsProfile, context).createCell(style)

    /**
     * The selector's query count takes precedence, and the channel table is counted only when no
     * selector applies.
     */
    suspend fun countDataSourceArticles(): Int {
        return currentSource.value?.getQueryResultsCount()
            ?: context.database.articleDao().countArticles(context.channel.id, context.channel.category)
    }

    /**
     * Returns true only when a new row id follows a previously seen one and the
     * channel's article count has grown.
     */
    fun wasNewRowInserted(id: Long): Boolean {
        // Example: the first call with id 5 only records it and returns false.
        if (lastRowId == null) {
            lastRowId = id
            return false
        } else if (id != lastRowId) {
            // lastRowId moves even when the method then returns false. For example, with max 11,
            // id 7 and count 11, it returns false but 7 is stored.
            lastRowId = id
            // Blocks the calling thread until the database count returns.
            val articleCount = runBlocking {
                context.database.articleDao().countArticles(
                    context.channel.id,
                    context.channel.category
                )
            }
            // With max 10, a new id and a count of 11, the max becomes 11 and the method returns
            // true.
            if (articleCount > maxArticleCount) {
                maxArticleCount = articleCount
            } else {
                return false
            }
        } else {
            return false
        }
        return true
    }

    private suspend fun loadCells(): LiveData<PagedList<CellItem>> {

        val source = currentSource.value?.getQueryDataSource()
            ?: context.database.articleDao().pagingSource(context.channel.category, context.channel.id)

        val cellSource = source
            .map { row -> createArticleSourceTags(row, style) }
            .map<CellItem> { tags -> tags }

        // A lambda, so inserts are re-read on each call. Inserts without an index or without an
        // entry are dropped, and toMap keeps the sorted order.
        val insetList = {
            (style.inserts + sources)
                .filter { insert -> insert?.index != null }
                .mapNotNull { insert -> insert?.createEntry()?.let { insert to it } }
                .sortedWith(IndexComparator<Any>())
                .toMap()
        }

        // The suspend count lambda is handed over in its continuation-taking function form, and
        // the same pagedState instance serves as boundary callback.
        return ArticleDataSourceFactory(cellSource, insetList, suspend { countDataSourceArticles() } as Function1<Continuation<Int>, Any?>)
            .toLiveData(config = pagingConfig, boundaryCallback = pagedState.value)
    }
}
