package app.search2

import android.util.Log
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse
import context.SearchContext
import retrofit2.http.Body
import retrofit2.http.POST

/** The platform's search endpoint: one request carries every engine, the answer is keyed by engine. */
internal interface SearchApi {
    @POST("/v2/search")
    suspend fun search(@Body body: SearchRequestBody): Map<String, SearchResponse>?
}

/**
 * Runs one search for all engines on the content API; each engine keeps the results it got, and a
 * first page replaces those it held. A failure, a missing API URL included, is logged and gives null.
 */
suspend fun SearchDependencies.runSearch(
    engines: List<SearchContext>,
    request: SearchRequestBody,
    isFirstPage: Boolean
): Map<String, SearchResponse>? {
    val responses = try {
        platform.get(SearchApi::class.java, preferencesRepository.configuration.apiBaseUrl!!).search(request)
    } catch (e: Throwable) {
        Log.e("SearchClient", "Error running search", e)
        null
    }
    if (responses != null) {
        engines.forEach { engine ->
            if (isFirstPage) engine.loadEngine()
            responses[engine.engine.key]?.let { engine.storeResults(it, request.start) }
        }
    }
    return responses
}
