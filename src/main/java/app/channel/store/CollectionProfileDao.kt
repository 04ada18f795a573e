package app.channel.store

import app.channel.CollectionProfiles

/**
 * Suspend functions: each takes a continuation as its last argument and returns Object on the JVM.
 * The collectionId parameters are nullable Longs.
 */
interface CollectionProfileDao {
    suspend fun insert(collectionProfiles: CollectionProfiles)

    suspend fun insertAll(collectionProfiles: List<CollectionProfiles>)

    /**
     * Returns the profileId values stored for one collection.
     */
    suspend fun getProfileIds(collectionId: Long?): List<String>

    suspend fun deleteProfiles(collectionId: Long?, profileIds: List<String>)

    suspend fun deleteExcept(collectionId: Long?, profileIds: List<String>)

    suspend fun delete(profile: CollectionProfiles)
}
