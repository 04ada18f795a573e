/*
 * Runs a profile search on the IO dispatcher and writes the results into a collection, replacing
 * its contents. The connections collection is read only when connections or groups are requested.
 * Deleted ids are removed from the connections, and profiles already among the connections are
 * dropped from the results. Results go to the given collection, or to the search-results
 * collection when none is given. Errors are logged and swallowed.
 */
package app.profiles

import android.util.Log
import androidx.room.withTransaction
import app.article.ProfileCollection
import com.renmetix.androidcore.engine.profiles.json.ProfilesSearchBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchProfilesSuspend(
    private val client: ProfilesClient,
    private val query: String,
    private val filters: Map<String, Any>?,
    private val includeConnections: Boolean,
    private val includeGroups: Boolean,
    private val collectionInfo: ProfileCollection?,
) : suspend () -> Unit {
    override suspend fun invoke(): Unit = withContext(Dispatchers.IO) {
        try {
            // A null response stores nothing; the result is a var because the group filter may
            // replace it with a copy.
            var result = client.service.searchProfiles(ProfilesSearchBody(query, filters)) ?: return@withContext
            val connections = if (includeConnections || includeGroups) {
                client.database.profileCollectionDao().getConnections()
            } else null
            if (!result.deleted.isNullOrEmpty() && includeConnections) {
                // The connections id is passed even when null, leaving the outcome to the DAO.
                client.database.collectionProfileDao().deleteProfiles(connections?.id, result.deleted!!)
            }
            if (!result.profiles.isNullOrEmpty() && includeGroups) {
                // Leave out profiles that are already among the connections.
                client.database.collectionProfileDao().getProfileIds(connections?.id).takeIf { it.isNotEmpty() }?.let { ids ->
                    result = result.copy(profiles = result.profiles?.filter { ids.contains(it.uid).not() })
                }
            }
            // Without an explicit collection, the shared search-results collection is replaced.
            val collection = collectionInfo ?: client.database.profileCollectionDao().getSearchResults()
            client.database.withTransaction(ProfileStoreUpdate(
                targetCollection = collection,
                client = client,
                profiles = result,
                excludedIds = emptyList(),
                replaceCollection = true
            ))
        } catch (t: Throwable) {
            Log.e("ProfilesClient", "Error searching for profiles", t)
        }
    }
}
