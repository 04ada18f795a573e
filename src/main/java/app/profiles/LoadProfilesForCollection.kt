/*
 * Refreshes one stored profile collection from the profiles service on the IO dispatcher. It loads
 * the collection by id and picks one of three requests from the collection type and the channel's
 * config. The response is then saved as an incremental update. For a hashed request whose returned
 * hash differs from the stored one, the full set is fetched again from zero and replaces the
 * collection instead. Errors are logged and not rethrown.
 */
package app.profiles

import android.util.Log
import androidx.room.withTransaction
import app.article.Channel
import app.article.FeedSection
import app.json.selectValue
import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadProfilesForCollection(
    private val client: ProfilesClient,
    private val collectionId: Long,
    private val channel: Channel?,
) : suspend () -> Unit {
    override suspend fun invoke(): Unit = withContext(Dispatchers.IO) {
        // An unknown collection id ends the call with nothing fetched or saved.
        val collection = client.database.profileCollectionDao().getById(collectionId) ?: return@withContext
        val obvaVexConfig = channel?.obvaVexConfig
        // A hashed request exists only for a channel-based collection whose channel has an obvaVex
        // config; the group list found there is joined with commas, so ["a", "b"] becomes "a,b".
        val hashedRequest = collection.takeIf { it.type == FeedSection.CHANNEL_BASED }?.let {
            obvaVexConfig?.let { obvaVex ->
                val groups = (selectValue("groups", obvaVex, true).castTo(List::class.java, false))?.joinToString(",")
                ProfilesRequestBody(sinceDate = collection.lastUpdated, groups = groups, profilesHash = true)
            }
        }
        try {
            val result = when {
                // The connections type is checked first, so it never takes the hashed path.
                collection.type == FeedSection.CONNECTIONS -> client.service.getConnections(since = collection.lastUpdated)
                hashedRequest != null -> client.service.syncProfiles(hashedRequest)
                else -> client.service.getProfiles(since = collection.lastUpdated)
            }
            // A null response leaves the stored collection untouched.
            result ?: return@withContext
            when {
                // The incremental save is skipped only when both hashes are present and differ; a
                // missing hash on either side means the delta is trusted.
                hashedRequest == null || result.profilesHash == null || collection.profilesHash == null ||
                    result.profilesHash == collection.profilesHash ->
                    ProfilesClient.saveProfilesInTransaction(
                        profilesResponse = result,
                        defaultGroup = collection,
                        client = client
                    )

                // The stored hash no longer matches the server's: fetch the full set and replace the collection.
                else -> client.service.syncProfiles(hashedRequest.copy(sinceDate = 0L))?.let { synced ->
                    client.database.withTransaction(ProfileStoreUpdate(
                        targetCollection = collection,
                        client = client,
                        profiles = synced,
                        excludedIds = emptyList(),
                        replaceCollection = true
                    ))
                }
            }
        } catch (e: Throwable) {
            Log.e("ProfilesClient", "Error loading profiles for ${collection.id}:${collection.type} collection", e)
        }
    }
}
