/*
 * Shows the profiles of one collection that have a next birthday, as a paged list grouped by that
 * date and narrowed by an optional search query. On creation and on refresh, it asks the push
 * registry to load birthdays for the collection on the IO dispatcher. Each distinct query cancels
 * the previous search job and builds a new paged source from the profile DAO, picking extended or
 * plain profiles by layout. When the screen becomes visible, it configures the navigation bar and
 * shows or hides the tab bar.
 */
package app.birthdays

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a1_2
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import context.BirthdaysContext
import context.ProfileContext
import app.grid2.CellItem
import app.json.selectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navbar.NavigationBarBuilder
import app.obvavex.ObvaVexViewModel

class BirthdaysViewModel(context: BirthdaysContext, arguments: Map<String, Any?>?) :
    ObvaVexViewModel(context, arguments) {
    init {
        // Any failure of this first load is swallowed by runCatching, so construction never fails
        // because of it.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            runCatching {
                context.getRootContext().services.app.pushRegistry.loadBirthdays(context.collection)
            }
        }
    }

    /**
     * Search availability follows the isLoading value itself.
     */
    override fun getCanSearch(): LiveData<Boolean> = isLoading
    /**
     * Pages hold 500 items, with placeholders for those not yet loaded.
     */
    override val pagingConfig: PagedList.Config = Config(pageSize = 500, enablePlaceholders = true)
    override val cells: LiveData<PagedList<CellItem>> = searchQuery.distinctUntilChanged().switchMap { query ->
        // a new query replaces the running search
        searchJob.cancel()
        // A cancelled Job stays cancelled, so reusing the old one would start the new builder
        // already cancelled.
        searchJob = Job()
        liveData(viewModelScope.coroutineContext + Dispatchers.IO + searchJob) {
            // A null or empty query lists the whole collection; otherwise the query is wrapped as
            // a wildcard pattern, so "ann" becomes "*ann*".
            val internalContacts = (if (query.isNullOrEmpty()) {
                if (!isGridLayout()) {
                    getDatabase().profileDao().extendedProfiles(context.collection.id, listOf())
                } else {
                    getDatabase().profileDao().profiles(context.collection.id, listOf())
                }
            } else if (!isGridLayout()) {
                getDatabase().profileDao().searchExtendedProfiles(
                    context.collection.id,
                    "*$query*",
                    listOf()
                )
            } else {
                getDatabase().profileDao().searchProfiles(
                    context.collection.id,
                    "*$query*",
                    listOf()
                )
            }).map { profile ->
                ProfileContext(
                    profile,
                    context
                )
            }
            // mapByPage works on one page at a time, so filtering, sorting and grouping happen
            // only within a page of up to 500 profiles. Profiles without a next birthday are
            // dropped, and groups keep the order in which their dates first appear after sorting.
            val mem = internalContacts.mapByPage<CellItem> { profileContexts ->
                profileContexts.filter { bc -> bc.getNextBirthday() != null }
                    .sortedWith(ProfileContextComparator())
                    .groupBy { c -> c.getNextBirthday().toString() }
                    .flatMap { (_, t) ->
                        t.map { c ->
                            c.createView(
                                buildStyle(),
                                null,
                                profileClickHandler
                            )
                        }.sortedWith(CellItemComparator()).also {
                            // mark the first cell of each birthday group
                            it.firstOrNull()?.run {
                                a1_2.i(loading, true)
                                flagged = true
                            }
                        }
                    }
            }
            // distinctUntilChanged sets the first value at once, which LiveData allows on the main thread only.
            emitSource(withContext(Dispatchers.Main) { mem.toLiveData(pagingConfig).distinctUntilChanged() })
        }
    }

    override fun becameVisible() {
        a1_2.i(
            mutableItems,
            NavigationBarBuilder.buildConfig(
                buildStyle(),
                arguments?.let { selectValue("title", it, true).valueAs(String::class.java, true) }
                    ?: context.getSubtitle(), false, null, false, 30
            )
        )
        // This is rechecked on every visibility change, so the flag's current value always wins.
        if (context.shouldHideTabBar) {
            context.sessionStore.hideTabBar()
        } else {
            context.sessionStore.showTabBar()
        }
    }

    override fun refresh(): Job = viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
        runCatching {
            a1_2.i(isLoading, true)
            context.getRootContext().services.app.pushRegistry.loadBirthdays(context.collection)
        }
        // This sits outside runCatching, so loading is cleared even when the birthday load throws.
        a1_2.i(isLoading, false)
    }
}
