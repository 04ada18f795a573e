/*
 * Drives one engine's page of a shared search: it derives title and message from whether the
 * shared query is null, follows this engine's slice of the shared filters, and pages stored
 * results into cells. Filters flow from rootSearchViewModel.filtersLiveData through pageFilters
 * into applyFilters. That method records them in the shared appliedFilters map and, only while the
 * results page is active and a request body exists, launches loadSearchResults on the Default
 * dispatcher. When the paged list reaches its last item, the boundary callback calls applyFilters
 * again; the filters then usually match the applied ones, so a follow-on page is loaded rather
 * than the first.
 */
package app.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.grid2.CellItem
import app.json.selectValue
import app.list.SearchPage
import app.search4.SearchViewModel
import app.ui.BaseViewModel
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResult
import context.SearchContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

class SearchPageViewModel(val rootSearchViewModel: SearchViewModel, searchContext: SearchContext, properties: Map<String, Any>?):
    BaseViewModel(searchContext) {

    var searchResult: SearchResult? = null
    val searchContext = searchContext
    val properties = properties
    val searchPage = SearchPage(
        searchContext,
        if (properties == null) null else selectValue("style", properties, true).asType(Map::class.java, true) as Map<String, Any?>?
    )
    val isSearching = rootSearchViewModel.getSearchingFlag
    val _isLoading = MutableLiveData(false)
    val isLoading = _isLoading
    /**
     * A null query selects the empty title and any other query the filtered one; the searchPage
     * values are read once per query change, not observed.
     */
    val title = rootSearchViewModel.queryLiveData.map { if (it == null) searchPage.emptyTitle.value as String? else searchPage.filteredTitle.value as String? }
    val message = rootSearchViewModel.queryLiveData.map { if (it == null) searchPage.emptyMessage.value as String? else searchPage.filteredMessage.value as String? }

    /*
     * Filters of this page; they are applied when they differ from the ones applied last.
     */
    val pageFilters = rootSearchViewModel.filtersLiveData.distinctUntilChanged().map {
        // Filters are keyed by the engine's key; a missing key gives null.
        val filters = it[searchContext.engine.key] as Map<*, *>?
        if (filters != rootSearchViewModel.appliedFilters[searchContext.engine.key]) {
            // Example: applied filters {a} and incoming {a, b} differ, so they are applied and a
            // first page is requested; equal filters skip the call.
            applyFilters(filters)
        }
        return@map filters
    }

    val visibleItems = LinkedHashSet<Any>()
    val loadedItems = LinkedHashSet<Any>()

    fun applyFilters(filters: Map<*, *>?) {

        // Decides whether loadSearchResults starts from the first page.
        val changed = filters != rootSearchViewModel.appliedFilters[searchContext.engine.key]
        if (changed) {
            rootSearchViewModel.appliedFilters[searchContext.engine.key] = filters
        }

        // only while the results page is the active one
        if (rootSearchViewModel.activePage.value === rootSearchViewModel.resultsPage) {

            val searchRequestBody = rootSearchViewModel.requestBody
            if (searchRequestBody != null) {
                // Runs in viewModelScope, so the load is cancelled when this view model is
                // cleared.
                viewModelScope.launch(Dispatchers.Default) {
                    loadSearchResults(changed, searchRequestBody, filters)
                }
            }
        }
    }

    /** Loads a page of this engine's results with the given filters: the first page when they changed. */
    suspend fun loadSearchResults(isFirstPage: Boolean, request: SearchRequestBody, filters: Map<*, *>?) =
        PerformSearchContinuation(isFirstPage, this, request, filters as Map<String, List<String>>?)()

    /**
     * Pages of 24 cells, prefetching 14 ahead, without placeholders.
     */
    val cells = liveData(Dispatchers.Default) {
        try {
            val dataSourceFactory = searchContext.createPagingSource(searchPage)
            // The engine's context already maps each stored result to its cell.
            val pagedList = dataSourceFactory
                .toLiveData(
                    config = Config(pageSize = 24, prefetchDistance = 14, enablePlaceholders = false),
                    boundaryCallback = object : PagedList.BoundaryCallback<CellItem>() {
                        // Reaching the end triggers another load through applyFilters with the
                        // current page filters.
                        override fun onItemAtEndLoaded(itemAtEnd: CellItem) {
                            applyFilters(pageFilters.value)
                        }
                    }
                )
            emitSource(pagedList)
        } catch (th: Throwable) {
            // The error is only logged, and cells then emits nothing.
            Log.e("SearchPageViewModel", "Error loading paged data", th)
        }
    }
}
