package app.profiles

import app.article.ContactProfile
import app.article.ProfileCollection
import app.channel.CollectionProfiles
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse

/**
 * The store step of a profile load, run inside one database transaction: the received profiles
 * are written (those whose ids are in excludedIds are already stored and are updated instead of
 * inserted), the profiles the server reports deleted leave the collection, and the collection
 * records the server time and hash of this load. With replaceCollection the collection keeps only
 * the received profiles.
 */
class ProfileStoreUpdate(
    private val targetCollection: ProfileCollection,
    private val client: ProfilesClient,
    private val profiles: ProfilesResponse,
    private val excludedIds: List<String>,
    private val replaceCollection: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        val database = client.database
        val lastUpdated = profiles.now ?: profiles.modificationDate
        val contacts = profiles.profiles.orEmpty().map { ContactProfile.fromProfile(it, lastUpdated) }
        val (stored, added) = contacts.partition { excludedIds.contains(it.uid) }
        if (stored.isNotEmpty()) {
            database.profileDao.updateContacts(stored)
        }
        if (added.isNotEmpty()) {
            database.profileDao.insertContacts(added)
        }

        val collectionDao = database.collectionProfileDao
        val deleted = profiles.deleted
        if (!deleted.isNullOrEmpty()) {
            collectionDao.deleteProfiles(targetCollection.id, deleted)
        }
        val uids = contacts.map { it.uid }
        if (replaceCollection) {
            collectionDao.deleteExcept(targetCollection.id, uids)
        }
        collectionDao.insertAll(uids.map { CollectionProfiles(it, targetCollection.id) })

        database.profileCollectionDao.update(
            targetCollection.copy(
                lastUpdated = lastUpdated ?: targetCollection.lastUpdated,
                profilesHash = profiles.profilesHash ?: targetCollection.profilesHash
            )
        )
    }
}
