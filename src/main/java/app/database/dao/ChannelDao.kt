package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import app.article.Channel
import app.content.BookmarksChannel
import app.content.ChannelSpec
import app.content.SearchChannel
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Data Access Object for Channel entity
 */
@Dao
interface ChannelDao {

    /**
     * Insert a new channel
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(card: Channel): Long

    /**
     * Insert multiple channels
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cards: List<Channel>)

    /**
     * Update an existing channel
     */
    @Update
    suspend fun update(card: Channel)

    /**
     * Delete a channel
     */
    @Delete
    suspend fun delete(card: Channel)

    /**
     * Delete all channels
     */
    @Query("DELETE FROM Channel")
    suspend fun deleteAll()

    /**
     * Remove all channels
     */
    @Query("DELETE FROM Channel")
    suspend fun clear()

    /**
     * Delete a channel by ID
     */
    @Query("DELETE FROM Channel WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Get channel by ID
     */
    @Query("SELECT * FROM Channel WHERE id = :id")
    suspend fun getById(id: Long): Channel?

    /**
     * Get channels by IDs
     */
    @Query("SELECT * FROM Channel WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<Long>): List<Channel>

    /**
     * Get all channels
     */
    @Query("SELECT * FROM Channel")
    suspend fun getAllChannels(): List<Channel>

    /**
     * Get or create the system channel described by the spec
     */
    @Transaction
    suspend fun getOrCreateSystemChannel(spec: ChannelSpec): Channel? {
        // The spec name is both the lookup key and the category given to a newly built channel.
        val name = spec.name
        val existingChannels = getByName(name)
        // A null or empty result means the system channel does not exist yet, so it is built from
        // the spec's channel JSON.
        if (existingChannels.isNullOrEmpty()) {
            val channel = spec.createChannelJson()
            val result = Channel.fromChannelJson(
                    json = channel,
                    root = spec.selectable,
                    category = name,
                    userSort = null
            )

            // Upsert updates an existing row with the same primary key instead of failing on the
            // conflict.
            upsert(result)

            // Read back the stored channel
            return getByName(name).firstOrNull()

        } else {
            // When several channels share the name, the first row the query returns is used.
            val examined = existingChannels.first()
            return examined
        }
    }

    /**
     * Search channels by title
     */
    @Query("SELECT * FROM Channel WHERE title LIKE '%' || :query || '%' ORDER BY type DESC LIMIT :limit")
    fun query(query: String, limit: Long): LiveData<List<Channel>>

    /**
     * Run a raw channel query
     */
    @RawQuery
    suspend fun findByQuery(query: SupportSQLiteQuery): List<Channel>

    /**
     * Observe the results of a raw channel query
     */
    @RawQuery(observedEntities = [Channel::class])
    fun observeByQuery(query: SupportSQLiteQuery): LiveData<List<Channel>>

    /**
     * Get or create the bookmarks system channel
     */
    @Transaction
    suspend fun getBookmarksChannel(): Channel {
        val channel = BookmarksChannel()
        // getOrCreateSystemChannel returns null only when the read-back after the upsert finds no
        // row. In that case error throws IllegalStateException.
        return getOrCreateSystemChannel(channel) ?: error("Unable to get Bookmarks channel")
    }

    /**
     * Get or create the search system channel
     */
    @Transaction
    suspend fun getSearchChannel(): Channel {
        val channel = SearchChannel()
        // This follows the same rule as the bookmarks channel: the channel is created on first use
        // and a failed read-back throws.
        return getOrCreateSystemChannel(channel) ?: error("Unable to get Search channel")
    }

    /**
     * Get all channels
     */
    @Query("SELECT * FROM Channel")
    suspend fun getAll(): List<Channel>

    /**
     * Get channels by name
     */
    @Transaction
    @Query("SELECT * FROM Channel WHERE category = :name")
    suspend fun getByName(name: String): List<Channel>

    /**
     * Returns the child channels of the channel with this id and category, in the index's order, or an
     * empty list when it has none.
     */
    @Transaction
    @Query("SELECT Channel.* FROM Channel INNER JOIN ChannelChannel ON Channel.id = ChannelChannel.childId AND Channel.category = ChannelChannel.childChannelCategory WHERE ChannelChannel.parentId = :id AND ChannelChannel.parentChannelCategory = :name ORDER BY Channel.user_sort, ChannelChannel.child_sort, Channel.sort")
    suspend fun getByIdAndName(id: Long, name: String): List<Channel>

    /**
     * Observe the channel with this name and id; null while no row matches
     */
    @Query("SELECT * FROM Channel WHERE id = :id AND category = :name")
    fun observeByName(name: String, id: Long): LiveData<Channel?>

    /**
     * Insert or update a channel
     */
    @Upsert
    suspend fun upsert(card: Channel)

    /**
     * Insert multiple channels
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannels(cards: ArrayList<Channel>)


}
