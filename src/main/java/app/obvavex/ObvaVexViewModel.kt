/*
 * Backs a searchable, paged list of the profiles in one profile collection. Each distinct value of
 * searchQuery feeds two switchMap pipelines, cells and itemIndicators, and each runs on the IO
 * dispatcher under a job that the next query cancels. For connections collections, a non-empty
 * query also runs a remote search into a search-results collection, and the rows keyed by that
 * collection's id are deleted on an empty query and when the fragment is destroyed. Channel-based
 * collections load their profiles in init and in refresh, tracking isLoading; other collections
 * refresh through the session store. becameVisible builds the navigation bar once per
 * observeCoreData cycle, and on tablets a profile click is published through selectedProfile.
 */
package app.obvavex

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import analytics.PageViewEventData
import app.article.ContactProfile
import app.article.FeedSection
import app.article.ProfileCollection
import app.config2.WidgetType
import app.grid.profile.ProfileCellItem
import app.grid2.CellItem
import app.json.selectValue
import app.navbar.copy
import app.navbar.NavBarItem
import app.navbar.NavigationBarConfig
import app.navbar.NavigationBarBuilder
import app.profiles.LoadProfilesForCollection
import app.profiles.SearchProfilesSuspend
import app.profiles2.ProfileList
import app.theme2.Icon
import app.ui.BaseViewModel
import app.ui.UiCommand as HiddenEvent
import app.util.updateValue
import app.util3.CommonUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.BirthdaysContext
import context.ChannelContext
import context.ContextNode as Context
import context.ProfileCollectionContext
import context.ProfileContext
import com.renmetix.androidcore.engine.database.CoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ObvaVexViewModel(
    @JvmField val context: ProfileCollectionContext,
    protected val arguments: Map<String, Any?>?,
) : BaseViewModel(context) {

    /**
     * Read once from a resource boolean; it decides whether profileClickHandler exists at all.
     */
    val isTablet = context.getRootContext().services.app.context.resources.getBoolean(R.bool.isTablet)
    protected val isLoading = MutableLiveData(false)
    /**
     * For channel-based collections this follows the local isLoading flag that refresh toggles;
     * otherwise it mirrors the session store's refreshing state.
     */
    private val canSearch: LiveData<Boolean> = when (context.collection.type) {
        FeedSection.CHANNEL_BASED -> isLoading
        else -> context.getSessionStore().isRefreshing.map { it }
    }

    private val isConnections = context.collection.type == FeedSection.CONNECTIONS

    /**
     * Drives both cells and itemIndicators; null or empty means no filter, and init posts null so
     * the full list shows first.
     */
    @JvmField val searchQuery = MutableLiveData<String?>()
    /**
     * Replaced on every new distinct query so that the work of the previous query can be cancelled
     * as a unit.
     */
    protected var searchJob: Job = SupervisorJob()
    private var indicatorJob: Job = SupervisorJob()

    private val searchViewListener by lazy { SearchQueryListener(this) }

    private val focusChangeListener by lazy { FocusChangeHandler(this) }
    private val profileSelection = MutableLiveData<ProfileContext?>(null)

    val selectedProfile: LiveData<ProfileContext?> = profileSelection

    /**
     * Only tablets get a handler; on other devices it is null and rows get no click handler from
     * this class.
     */
    @JvmField protected val profileClickHandler: ((View, Context) -> Unit)? = if (isTablet) this::onProfileClick else null

    open val pagingConfig: PagedList.Config = Config(
        pageSize = 50,
        enablePlaceholders = true,
    )
    var pendingPosition: Int? = null

    /**
     * Loaded on first use by whichever of cells or itemIndicators needs it, then reused, and
     * cleaned up in onFragmentDestroy.
     */
    private lateinit var searchResultsCollection: ProfileCollection
    @JvmField var refreshJob: Job? = null
    /**
     * Built once after an IO lookup and then reused on later becameVisible calls.
     */
    private lateinit var birthdaysButton: NavBarItem.IconButtonItem

    /**
     * distinctUntilChanged stops a repeated identical query from restarting the search and the
     * paging.
     */
    open val cells: LiveData<PagedList<CellItem>> =
        searchQuery.distinctUntilChanged().switchMap {
            // Cancelling first stops a still-running remote search or database query for the old
            // text before the new one starts.
            searchJob.cancel()
            searchJob = SupervisorJob()
            val query = it
            liveData(viewModelScope.coroutineContext + Dispatchers.IO + searchJob) {
                // In this class isSearchEnabled returns false, so ids is empty unless a subclass
                // overrides it to exclude the navigation state's uid.
                val ids = if (isSearchEnabled()) {
                    listOfNotNull(context.getNavigationState()?.uid)
                } else {
                    emptyList()
                }
                val hasQuery = !query.isNullOrEmpty()
                val collectionId = context.collection.id

                val database = getDatabase()
                // The query is wrapped in asterisks on both sides, so "ann" is passed as "*ann*"
                // to every matching DAO call below.
                val contacts = if (hasQuery) {
                    if (isConnections()) {
                        if (!this@ObvaVexViewModel::searchResultsCollection.isInitialized) {
                            searchResultsCollection = database.profileCollectionDao.getSearchResults()
                        }

                        // This comes from the collection type directly, not from the overridable
                        // isConnections().
                        val connections = context.collection.type == FeedSection.CONNECTIONS
                        val profilesClient = context.getRootContext().services.app.pushRegistry
                        // The remote search is awaited before the local query runs, so the rows it
                        // stores under searchResultsCollection can join the results.
                        profilesClient.locked(
                            SearchProfilesSuspend(
                                client = profilesClient,
                                query = query,
                                filters = getInitialStyle(),
                                includeConnections = connections,
                                includeGroups = connections,
                                collectionInfo = searchResultsCollection,
                            )
                        )

                        if (isGridLayout()) {
                            database.profileDao.getContactsForSearch(
                                collectionId = collectionId,
                                otherCollectionId = searchResultsCollection.id,
                                matchQuery = "*$query*",
                                excludedUids = ids,
                            )
                        } else {
                            database.profileDao.pageContacts(
                                collectionId = collectionId,
                                otherCollectionId = searchResultsCollection.id,
                                matchQuery = "*$query*",
                                excludedUids = ids,
                            )
                        }
                    } else {
                        if (isGridLayout()) {
                            database.profileDao.getContactsSync(
                                collectionId = collectionId,
                                matchQuery = "*$query*",
                                excludedUids = ids,
                            )
                        } else {
                            database.profileDao.getContactsPaged(
                                collectionId = collectionId,
                                matchQuery = "*$query*",
                                excludedUids = ids,
                            )
                        }
                    }
                } else {
                    // With no query, the rows keyed by the search-results collection id are
                    // removed, so a later search starts from an empty result set.
                    if (this@ObvaVexViewModel::searchResultsCollection.isInitialized) {
                        database.profileDao.deleteContactById(searchResultsCollection.id)
                    }

                    if (isGridLayout()) {
                        database.profileDao.getContactsByIds(
                            collectionId = collectionId,
                            excludedUids = ids,
                        )
                    } else {
                        database.profileDao.getContactsDataSource(
                            collectionId = collectionId,
                            excludedUids = ids,
                        )
                    }
                }

                // This persists across calls of the mapping function, so each row is compared with
                // whichever row was mapped just before it.
                var lastViewModel: CellItem? = null
                // Each profile becomes a cell with a fresh buildStyle() and the current click
                // handler; the first row mapped has no predecessor and keeps its default flags.
                val viewModels = contacts.map<CellItem> { profile: ContactProfile ->
                    val viewModel = ProfileContext(profile, context).createView(
                        buildStyle(),
                        null,
                        getProfileClickHandler(),
                    )

                    val previous = lastViewModel
                    if (previous != null) {
                        val currentInitial: Char?
                        val previousInitial: Char?
                        // Section headers follow the name that is shown first
                        if (!viewModel.context.getAppConfig().getNavConfig().isSortOnFirstName()) {
                            currentInitial = viewModel.profile.lastName?.firstOrNull()?.uppercaseChar()
                            previousInitial = (previous as? ProfileCellItem)?.profile?.lastName?.firstOrNull()?.uppercaseChar()
                        } else {
                            currentInitial = viewModel.profile.firstName?.firstOrNull()?.uppercaseChar()
                            previousInitial = (previous as? ProfileCellItem)?.profile?.firstName?.firstOrNull()?.uppercaseChar()
                        }
                        val isSameInitial = currentInitial == previousInitial
                        // With last-name sorting, "Adams" then "Baker" gives 'B' != 'A', so Baker
                        // is flagged and loading is set true; a following "Brown" gives 'B' == 'B'
                        // and is unflagged. Two null initials count as equal, while one null
                        // against a letter counts as a change.
                        if (previous is ProfileCellItem && !isSameInitial) {
                            viewModel.flagged = true
                            viewModel.loading.updateValue(true)
                        } else {
                            viewModel.flagged = false
                            viewModel.loading.updateValue(false)
                        }
                    }

                    lastViewModel = viewModel

                    viewModel
                }

                // Pages use pagingConfig, 50 rows per page with placeholders by default.
                emitSource(
                    viewModels.toLiveData(pagingConfig),
                )
            }
        }

    /**
     * Mirrors the branch choice of cells, with its own job, but emits a DAO observer directly
     * instead of a paged list.
     */
    val itemIndicators = searchQuery.distinctUntilChanged().switchMap {
        indicatorJob.cancel()
        indicatorJob = SupervisorJob()
        liveData(viewModelScope.coroutineContext + Dispatchers.IO + indicatorJob) {
            val ids = if (isSearchEnabled()) {
                listOfNotNull(context.getNavigationState()?.uid)
            } else {
                emptyList()
            }

            val query = it
            val hasQuery = !query.isNullOrEmpty()
            val collectionId = context.collection.id
            val database = getDatabase().profileDao

            // Here the empty-query case is tested first, then plain search, then connections
            // search; the layout picks between the two DAO variants in each case.
            val source = if (!hasQuery) {
                if (isGridLayout()) {
                    database.observeContactsByGroup(
                        collectionId,
                        ids,
                    )
                } else {
                    database.observeContactsCountByGroup(
                        collectionId,
                        ids,
                    )
                }

            } else if (!isConnections()) {
                if (isGridLayout()) {
                    database.observeContacts(
                        collectionId,
                        "*$query*",
                        ids,
                    )
                } else {
                    database.observeContactsCount(
                        collectionId,
                        "*$query*",
                        ids,
                    )
                }
            } else {
                // This may load the search-results collection before cells does, because both
                // pipelines run in parallel for the same query.
                if (!this@ObvaVexViewModel::searchResultsCollection.isInitialized) {
                    searchResultsCollection = getDatabase().profileCollectionDao.getSearchResults()
                }

                if (isGridLayout()) {
                    database.observeFilteredContacts(
                        collectionId = collectionId,
                        otherCollectionId = searchResultsCollection.id,
                        matchQuery = "*$query*",
                        excludedUids = ids,
                    )
                } else {
                    database.observeContactCount(
                        collectionId = collectionId,
                        otherCollectionId = searchResultsCollection.id,
                        matchQuery = "*$query*",
                        excludedUids = ids,
                    )
                }
            }

            // emitSource keeps forwarding the database observer's later updates until the next
            // query replaces this block.
            emitSource(source)
        }
    }

    val screenTitle = MutableLiveData("")

    private val eventType = 11

    /**
     * Non-null only when the parent is a ChannelContext and the collection is channel-based; it
     * then carries the channel id as a string.
     */
    private val header: PageViewEventData? = (context.parent as? ChannelContext).let { channelContext ->
        if (channelContext == null || context.collection.type != FeedSection.CHANNEL_BASED) {
            null
        } else {
            PageViewEventData(2, channelContext.channel.id.toString())
        }
    }

    init {
        // Channel-based collections fetch their profiles at creation; any failure is swallowed by
        // runCatching.
        if (context.collection.type == FeedSection.CHANNEL_BASED) {
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    val profilesClient = context.getRootContext().services.app.pushRegistry
                    // The channel is passed only when its content type is PEOPLE_FINDER, otherwise
                    // null.
                    profilesClient.locked(
                        LoadProfilesForCollection(
                            client = profilesClient,
                            collectionId = context.collection.id,
                            channel = (context.parent as? ChannelContext)?.channel?.takeIf { it.contentType == WidgetType.PEOPLE_FINDER },
                        ),
                    )
                }
            }
        }

        // show all profiles first
        searchQuery.updateValue(null)
    }

    /**
     * Clearing blocked lets the next becameVisible rebuild the tab bar state and the navigation
     * bar.
     */
    override fun observeCoreData() {
        context.getRemoteConfig().actions.updateValue(HiddenEvent())
        blocked = false
    }

    override fun becameVisible() {
        // blocked makes the body run once until observeCoreData clears it again.
        if (!blocked) {
            blocked = true

            context.getSessionStore().let {
                if (context.shouldHideTabBar) {
                    it.hideTabBar()
                } else {
                    it.showTabBar()
                }
            }

            val style = buildStyle()
            // A "title" entry in arguments overrides the context's own subtitle.
            val subtitle = arguments?.let { selectValue("title", it, true).asType(String::class.java, true) }
            val buttons = NavigationBarBuilder.buildConfig(
                style,
                subtitle ?: context.getSubtitle(),
                false, null, false, 30
            )
            if (context.getAppConfig().getNavConfig().isBirthdaysEnabled()) {
                // The first visit fetches the birthdays collection on IO and builds the button
                // asynchronously; later visits reuse the cached button immediately.
                if (!::birthdaysButton.isInitialized) {
                    viewModelScope.launch {
                        val birthdays = withContext(Dispatchers.IO) {
                            getDatabase().profileCollectionDao.getBirthdays()
                        }
                        val bc = BirthdaysContext(birthdays, context, true)
                        bc.shouldHideTabBar = true
                        val iconButtonItem = NavBarItem.IconButtonItem(
                            Icon.BIRTHDAYS,
                            null, "Birthdays",
                            { it: Any? ->
                                context.createDataSource()

                                // The birthdays context travels as a parcelable inside
                                // NavDestinationVariables under the "navDestinationVariables" key;
                                // the click argument must be a View for the cast to succeed.
                                val navVars = NavDestinationVariables(bc.toParcelable(), null)
                                val bundle = Bundle()
                                bundle.putParcelable("navDestinationVariables", navVars)
                                CommonUtils.findNavController(it as View)
                                    .navigate(R.id.to_birthdaysFragment, bundle)
                            },
                            null, true, bc,
                            true, 0,
                        )

                        birthdaysButton = iconButtonItem

                        // The birthdays button replaces the button list while every other bar
                        // setting is kept.
                        mutableItems.updateValue(
                            buttons.copy(
                                buttons = listOf(
                                    iconButtonItem,
                                ),
                            )
                        )
                    }
                } else {
                    mutableItems.updateValue(
                        buttons.copy(
                            buttons = listOf(
                                birthdaysButton
                            ),
                        )
                    )
                }
            } else {
                mutableItems.updateValue(buttons)
            }

            // The analytics event is sent on every visible transition that passes the blocked
            // check.
            viewModelScope.launch(Dispatchers.IO) {
                sendUnlockEvent(this@ObvaVexViewModel, context.getAnalytics())
            }
        }
    }

    /**
     * Returns the launched Job so callers can wait for or track the refresh.
     */
    open fun refresh(): Job = viewModelScope.launch {
        runCatching {
            if (context.collection.type != FeedSection.CHANNEL_BASED) {
                context.getSessionStore().initiateFullRefresh(false)
            } else {
                // isLoading brackets the channel load; because canSearch follows it for channel
                // collections, it also changes that signal.
                isLoading.updateValue(true)
                val profilesClient = context.getRootContext().services.app.pushRegistry
                profilesClient.locked(
                    LoadProfilesForCollection(
                        client = profilesClient,
                        collectionId = context.collection.id,
                        channel = (context.parent as? ChannelContext)?.channel?.takeIf { it.contentType == WidgetType.PEOPLE_FINDER },
                    ),
                )
                isLoading.updateValue(false)
            }
        }.onFailure {
            // Resets isLoading after a failed channel load so it does not stay true.
            if (context.collection.type == FeedSection.CHANNEL_BASED) {
                isLoading.updateValue(false)
            }
        }
    }

    /**
     * The "style" map from arguments, if any, configures the list style; with no arguments the
     * style gets null.
     */
    open fun buildStyle(): ProfileList {
        return ProfileList(
            context,
            arguments?.let { selectValue("style", it, true).asType(Map::class.java, true) as Map<String, Any?>? },
        )
    }

    /**
     * final, so subclasses report the same analytics extra and type.
     */
    final override fun getEventExtra(): PageViewEventData? = header

    final override fun getEventType(): Int = eventType

    /**
     * Open so subclasses can force connections-style search even when the collection type differs.
     */
    open fun isConnections() = isConnections

    open fun isSearchEnabled(): Boolean {
        return false
    }

    open fun getCanSearch(): LiveData<Boolean> = canSearch

    fun getDatabase(): CoreDatabase = context.getDatabase()

    fun getFocusChangeListener(): View.OnFocusChangeListener = focusChangeListener

    fun getSearchListener(): SearchView.OnQueryTextListener = searchViewListener

    open fun getInitialStyle(): Map<String, Any>? = null

    /**
     * The cells pipeline reads this per row, so an override changes click handling for every row
     * mapped after it.
     */
    open fun getProfileClickHandler(): ((View, Context) -> Unit)? = profileClickHandler

    /**
     * Non-profile nodes are ignored; a profile node inherits this screen's tab-bar visibility
     * before it is published.
     */
    private fun onProfileClick(view: View, context: Context) {
        val node = context as? ProfileContext

        if (node != null) {
            node.shouldHideTabBar = this.context.shouldHideTabBar
            profileSelection.updateValue(node)
        }
    }

    /**
     * Derived from the same nav-config flag that picks first-name section headers.
     */
    fun isGridLayout() = context.getAppConfig().getNavConfig().isSortOnFirstName()

    open fun onFragmentDestroy() {
        if (::searchResultsCollection.isInitialized) {
            // GlobalScope keeps the delete from being cancelled when viewModelScope is cleared
            // along with the screen.
            GlobalScope.launch {
                getDatabase().profileDao.deleteContactById(searchResultsCollection.id)
            }
        }
    }
}

// The same bar with other buttons: every other field is kept (mask 2031 of NavigationBarConfig.copy).
private fun NavigationBarConfig.copy(buttons: List<NavBarItem>) = NavigationBarConfig.copy(this, null, null, buttons, false, 2031)
