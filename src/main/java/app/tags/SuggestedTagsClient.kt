package app.tags

import app.config.DateUtils2
import app.config.RetrofitServiceFactory
import app.json.moshi
import app.json.selectValue
import app.services.ServiceRegistry
import app.settings2.PreferencesStore
import com.squareup.moshi.Types

/**
 * Client for fetching and caching suggested tags from the server.
 */
class SuggestedTagsClient(
    private val appPreferencesRepository: PreferencesStore,
    factory: RetrofitServiceFactory,
    private val tagStore: TagStore
) {
    private val injector = ServiceRegistry(factory)
    /**
     * The cache is expected to hold a JSON array of objects, each of which may carry a "tag"
     * field.
     */
    private val adapter =
        moshi.adapter<List<Map<String, Any?>>>(Types.newParameterizedType(List::class.java, Map::class.java))

    /**
     * Returns a list of suggested tags from the cache
     *
     * @return list of [String] tags from cache
     */
    fun readCachedTags(): ArrayList<String>? {
        val savedTags = tagStore.read()

        if (savedTags != null) {
           adapter.fromJson(savedTags)?.let { savedTags->
               val tags: ArrayList<String> = ArrayList()
               for (tagObject in savedTags) {
                   // Entries without a string "tag" are skipped.
                   selectValue("tag", tagObject, true).valueAs<String>()?.let { tags.add(it) }
               }
               // An empty list means the cache parsed but held no tags. Null means nothing is
               // cached or parsing gave null.
               return tags
           }
        }

        return null
    }

    /**
     * Fetches the latest suggested tags from the server and updates the tag store if needed.
     */
    suspend fun refresh() {
        // Throws when no baseUrl is configured.
        appPreferencesRepository.getConfiguration().baseUrl!!.let { apiBaseUrl ->
            (injector.get(SuggestedTagsApi::class.java, apiBaseUrl))
                .fetchSuggestedTags(10, 30)?.let { fetchedTags: String ->
                    // Only store the fetched tags when their timestamp differs from the cached one.
                    val timestampFetchedTag = DateUtils2.extractTimestamp(fetchedTags)
                    val timestampCachedTag = tagStore.read()?.let { DateUtils2.extractTimestamp(it) }
                    // An empty cache yields a null timestamp, so any fetched tags with a timestamp
                    // are written. When neither timestamp can be read, nothing is written.
                    if (timestampFetchedTag != timestampCachedTag) {
                        tagStore.write(fetchedTags)
                    }
                }
        }
    }
}
