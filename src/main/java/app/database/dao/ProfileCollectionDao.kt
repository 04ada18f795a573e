package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.article.ProfileCollection
import app.article.FeedSection

/**
 * Data Access Object for ProfileCollection entity
 */
@Dao
interface ProfileCollectionDao {

    /**
     * Insert a new collection
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(collection: ProfileCollection): Long

    /**
     * Insert multiple collections
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(collections: List<ProfileCollection>)

    /**
     * Update an existing collection
     */
    @Update
    suspend fun update(collection: ProfileCollection)

    /**
     * Update multiple collections
     */
    @Update
    suspend fun updateAll(collections: ArrayList<ProfileCollection>)

    /**
     * Delete a collection
     */
    @Delete
    suspend fun delete(collection: ProfileCollection)

    /**
     * Delete all collections
     */
    @Query("DELETE FROM ProfileCollection")
    suspend fun deleteAll()

    /**
     * Delete the collections with these ids
     */
    @Query("DELETE FROM ProfileCollection WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    /**
     * Get all collections
     */
    @Query("SELECT * FROM ProfileCollection")
    suspend fun getAll(): List<ProfileCollection>

    /**
     * Get a collection by ID
     */
    @Query("SELECT * FROM ProfileCollection WHERE id = :id LIMIT 1")
    suspend fun getById(id: Long): ProfileCollection?

    /**
     * Get a collection by ID and name (its type's label)
     */
    @Query("SELECT * FROM ProfileCollection WHERE id = :id AND type = :name LIMIT 1")
    suspend fun getByIdAndName(id: Long, name: String): ProfileCollection?

    /**
     * Get the collection linked to a channel
     */
    @Query("SELECT ProfileCollection.* FROM ProfileCollection INNER JOIN ChannelProfileCollection ON ProfileCollection.id = ChannelProfileCollection.profileCollectionId WHERE ChannelProfileCollection.channelId = :channelId AND ChannelProfileCollection.channelCategory = :channelCategory LIMIT 1")
    suspend fun getByIdAndType(channelId: Long, channelCategory: String): ProfileCollection?

    /**
     * Get the first collection of the given type
     */
    @Query("""
        SELECT * FROM ProfileCollection
        WHERE type = :type
        LIMIT 1
    """)
    /**
     * LIMIT 1 has no ORDER BY, so when several rows share the type, which one is returned is not
     * defined.
     */
    suspend fun findByType(type: FeedSection): ProfileCollection?

    /**
     * Get or create collection by type
     * If a collection with the type exists, returns it
     * Otherwise, creates a new one and returns it
     */
    @Transaction
    suspend fun getOrCreateCollection(type: FeedSection): ProfileCollection {
        // This runs inside one Room transaction, so the lookup, the insert and the read-back see
        // the same table state.
        val existing = findByType(type)
        if (existing != null) {
            return existing
        }

        // Create new collection
        val newCollection = ProfileCollection(
                type = type
        )
        // The returned row id is ignored. The row is read back by type instead, so the caller gets
        // the stored row rather than newCollection. If that read-back finds nothing, the !! throws
        // NullPointerException.
        insert(newCollection)

        // Return the newly created collection
        return findByType(type)!!
    }

    /**
     * Get main collection (gets or creates)
     */
    @Transaction
    suspend fun getMain(): ProfileCollection {
        // Like the wrappers below, this creates the row on the first call, so it returns a
        // collection and never null.
        return getOrCreateCollection(FeedSection.MAIN)
    }

    /**
     * Get search results collection (gets or creates)
     */
    @Transaction
    suspend fun getSearchResults(): ProfileCollection {
        return getOrCreateCollection(FeedSection.SEARCH_RESULTS)
    }

    /**
     * Get connections collection (gets or creates)
     */
    @Transaction
    suspend fun getConnections(): ProfileCollection {
        return getOrCreateCollection(FeedSection.CONNECTIONS)
    }

    /**
     * Get birthdays collection (gets or creates)
     */
    @Transaction
    suspend fun getBirthdays(): ProfileCollection {
        return getOrCreateCollection(FeedSection.BIRTHDAYS)
    }

    /**
     * The collection synced in group mode (the main collection, gets or creates)
     */
    @Transaction
    suspend fun getPrimary(): ProfileCollection {
        return getMain()
    }

    /**
     * The collection of the connections mode (gets or creates)
     */
    @Transaction
    suspend fun getSecondary(): ProfileCollection {
        return getConnections()
    }

    /**
     * The collection synced by default: the main collection (gets or creates)
     */
    suspend fun getDefault(): ProfileCollection = getMain()
}
