package app.search4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k0_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.bookmarks.ArticleListType
import app.bookmarks.SearchConfig
import app.json.selectValue
import app.core.ObserverDispatcher
import app.list.SearchPage
import app.navbar.BarStyle
import app.navbar.WizardNavBarConfig
import app.search.filter.SearchEngineSelector
import app.search.filter.TimeFilterSection
import app.search2.SearchDependencies
import app.search2.TimeFilter
import app.strings.TextKey
import app.ui.BaseViewModel
import app.ui.SingleLiveEvent
import com.renmetix.androidcore.engine.feature.SearchEngine
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import context.ChannelContext
import context.ContextNode
import context.SearchArticlesContext
import context.SearchContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchViewModel(
    @JvmField val parent: ContextNode,
    @JvmField val arguments: Map<String, Any?>?
) : BaseViewModel(parent) {
    var currentTimeFilter: TimeFilter? = null
    var currentQuery: String? = null
    var requestBody: SearchRequestBody? = null

    private val searchState = SearchPage(
        parent,
        arguments?.let { selectValue("style", it, true).valueAs(Map::class.java, true) as Map<String, Any?>? } )
    @JvmField val searchingFlag = MutableLiveData(false)
    val getSearchingFlag: LiveData<Boolean> = this.searchingFlag
    val getSearchView get() = visiblePageLiveData
    @JvmField val queryLiveData = k0_2<String?>()
    private val engineRepository = SearchConfig(parent.getAppConfig(), parent )

    val getEvents = SingleLiveEvent<Any?>()

    var resultCounts: Map<String, Int?> = linkedMapOf()
    @JvmField val resultCountsLiveData = MutableLiveData<Map<String, Int>>()

    val perfomSearchLisener by lazy { SearchQueryListener(this) }

    init {
        queryLiveData.map { if (it == null) searchState.emptyTitle() else searchState.resultsTitle }
        queryLiveData.map { if (it == null) searchState.emptyMessage() else searchState.resultsMessage }
    }

    val channelLazy by lazy {
        // Null when the repository uses the root context or when the parent is not a
        // ChannelContext. A null value means all channels.
        if(engineRepository.isUseRootContext()) null else parent as? ChannelContext }
    @JvmField val visibilityFlag : k0_2<Boolean> = k0_2()

    @JvmField val selectedChannelLiveData = k0_2<ChannelContext?>(null)
    val getSelectedChannelLiveData get() = selectedChannelLiveData
    @JvmField val filtersLiveData = k0_2<Map<String, Map<String, List<String>>>>()
    val getfiltersLiveData get() = filtersLiveData

    @JvmField var filterMap : Map<String, Map<String, List<String>>> = linkedMapOf()

    /** The key of the custom engine filter its filter screen shows (that screen's "filterKey" param). */
    @JvmField var filterKey: String? = null

    /** The filters each search page last loaded its results with, keyed by engine key. */
    val appliedFilters = mutableMapOf<String, Map<*, *>?>()

    // Section for Status text and filter status.
    private val statusText = MediatorLiveData<String>()
    val getStatusText : LiveData<String> get() = statusText
    @JvmField val selectedFilterLiveData = k0_2<TimeFilter?>(null)
    val getSelectedFilterLiveData get() = selectedFilterLiveData

    @JvmField val selectedEngineLiveData = k0_2<SearchContext>()

    @JvmField val selectedChannelView = getSelectedChannelLiveData
    @JvmField val selectedFilterView = getSelectedFilterLiveData

    @JvmField val contentLoader = lazy { SearchEngineSelector(
        parent,
        engineRepository,
        viewModelScope,
        selectedChannelView,
        ChannelFilterLambda(this)) }

    val historyLoader = lazy { TimeFilterSection(
        parent.getRootContext(), //TODO: Why is this always the root context?
        selectedFilterView,
        SelectedSourceLambda(this)) }

    val getSearchBarLiveData get() = searchBarLiveData
private val searchBarLazy by lazy {
    val translator = parent.getTranslator()
    val title = translator.translate(TextKey.SEARCH_FILTER_TITLE)
    val barStyle =  BarStyle(parent)

    WizardNavBarConfig(
        false, MutableLiveData(true),
        MutableLiveData(true),
        { view ->
            viewModelScope.launch {
                // The filters are applied in a launched coroutine, and navigateUp below runs
                // without waiting for it.
                CoroutineScope(Dispatchers.Main).launch {
                    // The chosen filters become the persisted ones, as a search does.
                    filtersLiveData.value?.let { filterMap = LinkedHashMap(it) }
                }
            }


            view.findNavController().navigateUp()
        },
        { _ -> },
        title,
        false,
        null, barStyle
    )
}

    private val searchBarLiveData by lazy { k0_2(searchBarLazy) }

    internal val pagingConfig by lazy {
        SearchDependencies(
            parent.getRootContext().services.app.networkClient,
            parent.getRootContext().services.app.platformServices)
    }

    private val visiblePageLiveData = visibilityFlag.map {
        if(it) searchState.searchingView() else searchState.idleView()
    }

    /**
     * This is always the opposite view from visiblePageLiveData for the same flag.
     */
    private val hiddenEnginesLiveData = visibilityFlag.map {
        if(it) searchState.idleView() else searchState.searchingView()
    }

    /** The search page's bar style, which builds the screen's navigation bar. */
    val navigationBarBuilder get() = searchState

    /** The view the search screen shows now (the results once a query is entered, filtered or not), and the one of the results, which the pages load for. */
    val activePage = queryLiveData.map { if (it.isNullOrBlank()) searchState.idleView() else searchState.searchingView() }
    val resultsPage get() = searchState.searchingView()



    @JvmField val engines: List<SearchContext>

    private val itemLimit = 8
    @JvmField val singleEngineCount: LiveData<Int>?

    private val isLimited: Boolean

    private var initialTag: String? = null

    override fun getEventType(): Int {
        return itemLimit
    }

    /**
     * The "tag" argument selects the mode: without it the configured engines are used, with it a
     * single search for that tag starts at once.
     */
    init {
        val tag = arguments?.let { selectValue("tag", it, true).valueAs(String::class.java, true) }

        if(tag.isNullOrEmpty()) {
           // If no engines are configured, a single "relevance" platform-articles engine is used
           // instead, so the engine list is never empty.
           val engines = SearchConfig.searchEngines
                ?.engines
               ?: listOf(SearchEngine("relevance", "Relevance", ArticleListType.platformArticles))
            
            this.engines = engines.map { if(it.type == ArticleListType.platformArticles) SearchArticlesContext(it, parent ) else SearchContext(it, parent ) }
            // The count feeds the status text only when exactly one engine exists; with several
            // engines the status text follows only the channel.
            this.singleEngineCount = if(this.engines.size == 1)resultCountsLiveData.map { ResultCountSelector(it) } else null

            this.isLimited = engineRepository.mode == 2

            this.queryLiveData.value = null // Initial state of query is null
            this.initialTag = null
        }
        else {
            // Initial search mode for initial search tag.
            // Platform articles is used for initial search.
            val data = SearchEngine("relevance", "Relevance", ArticleListType.platformArticles)
            // The data always has the platformArticles type here, so this always builds a
            // SearchArticlesContext.
            this.engines = listOf(if(data.type == ArticleListType.platformArticles) SearchArticlesContext(data, parent ) else SearchContext(data, parent ))

            // A tag search is never limited, whatever mode the engine repository reports.
            this.isLimited = false
            this.singleEngineCount = null
            this.initialTag = tag
            this.queryLiveData.value = tag

            // Launched during construction, so the tag search starts without any input from the
            // view.
            viewModelScope.launch { performSearch(tag, null) }
        }


        this.visibilityFlag.addSource(getfiltersLiveData, FilterStateObserver(this, 0)) // TODO: Can we consolidate these three?
        this.visibilityFlag.addSource(this.selectedEngineLiveData, SourceStateObserver(this, 0))
        this.visibilityFlag.addSource(selectedFilterView, ObserverDispatcher(6, this ))
        this.statusText.addSource(selectedChannelView, FilterStateObserver(this, 1))
        this.singleEngineCount?.let { this.statusText.addSource(it, SourceStateObserver(this, 1)) }

        // Set after the sources are added, so the status text observer receives the starting
        // channel.
        selectedChannelLiveData.value = this.channelLazy
    }

    /** The filter bar shows unless the search is limited (SearchConfig mode 2). */
    val filtersVisible: Boolean get() = !isLimited

    /** The tag a tag search started with; the search field stays hidden for it. */
    val presetQuery: String? get() = initialTag

    /** The filters in use, for the filter button's badge: the time filter and the active engine's filters that hold values. */
    @JvmField val filterCount: LiveData<Int> = visibilityFlag.map {
        val engine = selectedEngineLiveData.value ?: engines.first()
        val engineFilters = filtersLiveData.value?.get(engine.engine.key)?.count { !it.value.isNullOrEmpty() } ?: 0
        engineFilters + (if (selectedFilterLiveData.value != null) 1 else 0)
    }

    /** The filter button's icon colour: the theme colour while a filter is in use, else the icon colour. */
    @JvmField val filterIconColor: LiveData<Int> = visibilityFlag.map {
        if (it) searchState.themeColor else searchState.iconColor
    }

    fun updateStatusText(channel : ChannelContext?, count : Int) {
        val consentUI = parent.getTranslator()
        // With no channel selected, the "all channels" text fills the "%@" slot.
        val channelTitle = channel?.channel?.localizedTitle(consentUI) ?: consentUI.translate(TextKey.SEARCH_CHANNEL_FILTER_ALL) // Update channel Fitler Title
        // Idle text is shown when nothing matched or the query is null or blank. Otherwise "%d"
        // becomes the count. For example, "%d results in %@" with count 3 and channel "News" gives
        // "3 results in News".
        val searchStatusText = if(count == 0 || queryLiveData.value.isNullOrBlank()) { consentUI.translate(TextKey.SEARCH_IDLE_TEXT) }
                                else {
                                    consentUI.translate(TextKey.SEARCH_STATUS_TEXT).replace("%d", count.toString())
                                }

        statusText.value = searchStatusText.replace("%@", channelTitle)
    }


    object ResultCountSelector : (Map<String, Int>) -> Int {
        /**
         * Takes the first entry in map order, or 0 for an empty map.
         */
        override fun invoke(p1: Map<String, Int>): Int =  p1.entries.firstOrNull()?.value ?: 0
    }


    override fun becameVisible() { viewModelScope.launch {
        sendUnlockEvent(this@SearchViewModel, parent.getAnalytics())
    } }

    override fun onCleared() {
        // Runs outside viewModelScope, because that scope is cancelled when the ViewModel is
        // cleared.
        GlobalScope.launch(Dispatchers.IO) {
            engines.forEach { it.loadEngine() }
        }
    }
}
