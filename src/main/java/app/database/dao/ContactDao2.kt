/*
 * Declares notification queries: LiveData observers keyed by conversation id or by id lists, plus
 * suspend fetches, inserts and deletes. observeCount(ids) is the only member with a body, and it
 * forwards to observeList.
 */
package app.database.dao

import androidx.lifecycle.LiveData
import app.article.ContentNotificationEntity
import app.content.ContentNotificationBasic

/**
 * The ContentNotification DAO. The suspend functions take a continuation last when seen from Java.
 */
interface ContactDao2 {
    fun observeConversation(conversationId: Long): LiveData<List<ContentNotificationEntity>>

    fun observeMessages(conversationId: Long): LiveData<List<ContentNotificationEntity>>

    fun observeAll(): LiveData<List<ContentNotificationBasic>>

    /**
     * Returns Int?, so callers must handle a null count.
     */
    suspend fun deleteByIds(ids: List<Long>): Int?

    suspend fun insertConversations(entities: List<ContentNotificationEntity>)

    suspend fun getMissingContent(): List<ContentNotificationEntity>

    suspend fun insertMessages(partOfLoaded: List<Long>): List<ContentNotificationEntity>

    suspend fun getProfile(id: Long): List<ContentNotificationEntity>

    suspend fun findProfile(id: Long): List<ContentNotificationEntity>

    suspend fun getStoredNotifications(): List<Long>

    suspend fun updateProfiles(profileUpdates: ArrayList<ContentNotificationEntity>)

    fun observeByIds(ids: List<Long>): LiveData<List<ContentNotificationEntity>>

    fun observeById(id: Long): LiveData<List<ContentNotificationEntity>>

    /**
     * observeCount(ids) forwards here with a new ArrayList copy. Callers holding any List can use
     * that overload, and later changes to their list don't reach the copy passed here.
     */
    fun observeList(ids: ArrayList<Long>): LiveData<Int?>

    // The badge count of channels: unread new-article notifications summed over the given channel ids.
    fun observeCount(ids: List<Long>): LiveData<Int?> = observeList(ArrayList(ids))

    suspend fun deleteById(id: Long): List<ContentNotificationEntity>

    /**
     * Taking no ids keeps this apart from the observeCount(ids) overload; both return LiveData of
     * a nullable Int.
     */
    fun observeCount(): LiveData<Int?>

    suspend fun countById(id: Long): Int?

    suspend fun countMessagesSince(since: Long): Int?

    suspend fun loadAll(): List<ContentNotificationEntity>

    suspend fun updateCollection(id: Long): List<ContentNotificationEntity>

    suspend fun insertCollectionProfile(collectionId: Long): List<ContentNotificationEntity>

    suspend fun deleteCollectionProfiles(ids: List<Long>)
}
