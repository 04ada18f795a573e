/*
 * Loads one page of search results for a single engine and writes paging and count data back into
 * the shared root view model. invoke runs load, logs any failure and always clears the loading
 * flag afterwards. load takes its start offset from resultCounts, sends a request whose engines
 * map holds only this engine, and stores the returned pagination offset as the next start. On the
 * first page it also publishes the total count per engine in resultCountsLiveData.
 */
package app.search

import android.util.Log
import com.renmetix.androidcore.engine.search.json.SearchEngineRequestBody
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import app.bookmarks.ArticleListType
import app.search2.runSearch

class PerformSearchContinuation(
    private val isFirstPage: Boolean,
    private val viewModel: SearchPageViewModel,
    private val request: SearchRequestBody,
    private val filters: Map<String, List<String>>?
) {
    suspend operator fun invoke() {
        try {
            load()
        } catch (e: Throwable) {
            Log.e("SearchPageViewModel", "Error loading search results", e)
        } finally {
            viewModel._isLoading.postValue(false)
        }
    }
    private suspend fun load() {
        // The first page starts at 0; later pages resume from the offset saved by the previous
        // response for this engine key, or 0 if none was saved.
        var pagingOffset: Int = 0
        if (!isFirstPage) {
            pagingOffset = viewModel.rootSearchViewModel.resultCounts[viewModel.searchContext.engine.key] ?: 0
        }
        // The loading flag is raised only for later pages with a real offset.
        if (pagingOffset > 0) {
            viewModel._isLoading.postValue(true)
        }
        var channelsFilter: String? = null
        // For platformArticles engines, the "channels" filter values are joined with
        // joinToString's default ", ", so ["a","b"] becomes "a, b", and all other filters are
        // dropped. Other engine types keep the whole filter map and send no channels string.
        if (viewModel.searchContext.engine.type == ArticleListType.platformArticles && filters != null) {
            channelsFilter = filters["channels"]?.joinToString()
        }
        var nonChannelFilters: Map<String, List<String>>? = filters
        if (viewModel.searchContext.engine.type == ArticleListType.platformArticles) {
            nonChannelFilters = null
        }
        val engineRequestBody = SearchEngineRequestBody(
            channels = channelsFilter,
            filters = nonChannelFilters
        )
        val engines = mapOf<String, SearchEngineRequestBody>(
            viewModel.searchContext.engine.key to engineRequestBody
        )
        // Copies the caller's request as it is, except that start becomes the paging offset and
        // engines holds just this engine.
        val pagedRequestBody = SearchRequestBody(
            sourcelist = request.sourcelist,
            taglist = request.taglist,
            q = request.q,
            tag = request.tag,
            start = pagingOffset,
            rows = request.rows,
            channels = request.channels,
            since = request.since,
            until = request.until,
            engines = engines
        )
        val response = viewModel.rootSearchViewModel.pagingConfig.runSearch(listOf(viewModel.searchContext), pagedRequestBody, isFirstPage)
        // A null response or a missing entry for this engine ends the page silently, leaving the
        // saved offset unchanged.
        if (response == null) {
            return
        }
        val result = response[viewModel.searchContext.engine.key]
        if (result == null) {
            return
        }
        val pagination = result.pagination
        if (pagination != null) {
            viewModel.rootSearchViewModel.resultCounts += viewModel.searchContext.engine.key to pagination.offset
        }
        if (isFirstPage) {
            val count = result.count
            if (count != null) {
                val countInt = count.toInt()
                val mutableCompletedRequests = viewModel.rootSearchViewModel.resultCountsLiveData
                // Builds a fresh LinkedHashMap from the current counts so other engines' entries
                // are kept and postValue receives a new map instance.
                val completedRequests: MutableMap<String, Int> = if (mutableCompletedRequests.value != null) {
                    LinkedHashMap(mutableCompletedRequests.value ?: emptyMap())
                } else {
                    mutableMapOf()
                }
                completedRequests[viewModel.searchContext.engine.key] = countInt
                mutableCompletedRequests.postValue(completedRequests)
            }
        }
    }
}
