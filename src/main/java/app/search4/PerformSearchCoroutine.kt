/*
 * Runs a search from a query or a content tag. It records an analytics event, turns the selected
 * time filter into since and until dates, and builds a per-engine request body from the current
 * filters. It then runs the search on the IO dispatcher and stores counts and pagination offsets
 * on the view model. searchingFlag is passed true at the start and false in the finally block
 * after a two-second delay, whether the search finished or threw. The class at the end exposes
 * this call as a suspend lambda.
 */
package app.search4

import android.util.Log
import androidx.lifecycle.a1_2
import app.bookmarks.ArticleListType
import table.AnalyticsEvents as EventFactory
import app.search2.TimeFilter
import app.search2.runSearch
import com.renmetix.androidcore.engine.search.json.SearchEngineRequestBody
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun SearchViewModel.performSearch(query: String?, contentId: String?) {

        // Returning here happens before searchingFlag is touched, so nothing needs resetting.
        if (query.isNullOrEmpty() && contentId.isNullOrEmpty()) return

        a1_2.i(searchingFlag, true)

    try {

        // query ?: contentId picks query even when it is an empty string; contentId!! is only
        // reached when query is null, and the early return then guarantees contentId is non-empty.
        parent.analytics.add(EventFactory.create(
            """
                      "type": "search",
                      "msg": "${(query ?: contentId!!)}"
                    """.trimIndent(), "event"), false)

        // start date derived from the selected time filter
        val publicationDate = selectedFilterView.value?.let {
            // For example, PAST_WEEK subtracts 7 days from the current moment, not from midnight.
            val cal = Calendar.getInstance()
            when (it) {
                // Each range counts back from now; PAST_24_HOURS is the last 24 hours, not since midnight.
                TimeFilter.PAST_24_HOURS -> cal.apply { add(Calendar.HOUR, -24)}.time
                TimeFilter.PAST_WEEK -> cal.apply { add(Calendar.DAY_OF_YEAR, -7)}.time
                TimeFilter.PAST_MONTH -> cal.apply { add(Calendar.MONTH, -1)}.time
                TimeFilter.PAST_3_MONTHS -> cal.apply { add(Calendar.MONTH, -3)}.time
                TimeFilter.PAST_YEAR -> cal.apply { add(Calendar.YEAR, -1)}.time
                else -> null
            }
        }

        // Every other filter, and no selection at all, leaves until null.
        val resolvedFromDate = selectedFilterView.value?.let {
            val cal = Calendar.getInstance()
            when (it) {
                // Only OLDER_THAN_YEAR yields a value, one year before now, and it is sent as endDate.
                TimeFilter.OLDER_THAN_YEAR -> cal.apply { add(Calendar.YEAR, -1)}.time
                else -> null
            }
        }

        requestBody = SearchRequestBody(
            q = query,
            tag = contentId,
            since = publicationDate,
            until = resolvedFromDate,
            engines = engines.associate { resultsItem ->
                val filters = filtersLiveData.value?.get(resultsItem.engine.key)
                // platformArticles engines send only their "channels" list, joined with ", " (so
                // ["a","b"] becomes "a, b"), and no filters. Every other engine sends its whole
                // filter map and no channels.
                resultsItem.engine.key to SearchEngineRequestBody(
                    channels = if (resultsItem.engine.type == ArticleListType.platformArticles) {
                        (filters?.get("channels") as List<*>?)?.joinToString()
                    } else null,
                    filters = if (resultsItem.engine.type == ArticleListType.platformArticles) {
                        null
                    } else {
                        filters
                    }
                )
            }
        )
        // persist current filters
        filtersLiveData.value?.let { filterView ->
            filterMap = LinkedHashMap(filterView)
        }
        // These locals are read before switching to the IO dispatcher, so the search uses the
        // values as they were at this point.
        val client = pagingConfig
        val searchEngines = engines
        val request = requestBody!!
        val responses = withContext(Dispatchers.IO) {
            client.runSearch(searchEngines, request, true)
        }
        // A null result leaves the previous counts untouched; an engine with a null count is shown
        // as 0.
        if (responses != null) {
            a1_2.i(resultCountsLiveData,
                responses.mapValues { it.value.count ?: 0 })
            // resultCounts stores each engine's pagination offset, which may be null.
            resultCounts = responses.mapValues { it.value.pagination?.offset }
                .toMutableMap()
        }
        // This is reached only when nothing above threw.
        currentTimeFilter = selectedFilterView.value

    } catch (e: Throwable) {
        // Errors are logged and not rethrown, so the finally block still runs.
        Log.e("SearchViewModel", "Error performing search", e)
    } finally {
        // The flag is reset only after this delay, even when the search failed.
        delay(2000)
        a1_2.i(searchingFlag, false)
    }
}

/**
 * The coroutine body the search field starts on a submitted query.
 */
class PerformSearchCoroutine(private val query: String?, private val contentId: String?, private val viewModel: SearchViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call runs in whatever context invokes this lambda.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.performSearch(query, contentId)
}
