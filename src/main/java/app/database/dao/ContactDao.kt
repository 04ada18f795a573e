package app.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import app.article.ContactProfile

/**
 * The Profile DAO, with the members ProfileDaoImpl implements. The suspend functions take a
 * continuation last when seen from Java; the others return LiveData or a data source factory.
 * matchQuery is an FTS MATCH expression over ProfileFts; excludedUids are left out of the result.
 */
interface ContactDao {
    fun observeContacts(collectionId: Long, matchQuery: String?, excludedUids: List<String>): LiveData<List<String>>

    suspend fun getContactByUid(ruid: String?): ContactProfile?

    suspend fun findContactId(collectionId: Long, profileId: String?): Boolean

    fun pageContacts(collectionId: Long, otherCollectionId: Long, matchQuery: String?, excludedUids: List<String>): ProfileDataSourceFactory

    fun pageContactsWithFilter(collectionId: Long, otherCollectionId: Long, matchQuery: String?, excludedUids: List<String>): ProfilePagingFactory

    fun observeContactsCount(collectionId: Long, matchQuery: String?, excludedUids: List<String>): LiveData<List<String>>

    fun observeContactsByGroup(collectionId: Long, excludedUids: List<String>): LiveData<List<String>>

    suspend fun deleteContacts(uids: ArrayList<String>): List<ContactProfile>

    fun observeContactCount(collectionId: Long, otherCollectionId: Long, matchQuery: String?, excludedUids: List<String>): LiveData<List<String>>

    fun getContactsPagingSource(collectionId: Long, otherCollectionId: Long, matchQuery: String?, excludedUids: List<String>): StringListQuery3

    fun getContactsForSearch(collectionId: Long, otherCollectionId: Long, matchQuery: String?, excludedUids: List<String>): ProfileFtsDataSourceFactory

    suspend fun deleteAllContacts()

    suspend fun deleteContactById(collectionId: Long)

    suspend fun updateContact(contactProfile: ContactProfile)

    suspend fun insertContacts(profiles: List<ContactProfile>)

    suspend fun updateContacts(profiles: List<ContactProfile>)

    fun observeContactById(collectionId: Long): LiveData<List<ContactProfile>>

    fun getContactsSync(collectionId: Long, matchQuery: String?, excludedUids: List<String>): ProfileDataSourceFactory5

    fun observeContactSize(collectionId: Long): LiveData<List<ContactProfile>>

    fun observeFilteredContacts(collectionId: Long, otherCollectionId: Long, matchQuery: String?, excludedUids: List<String>): LiveData<List<String>>

    fun getContactsByIds(collectionId: Long, excludedUids: List<String>): ProfileDataSourceFactory3

    fun getContactsPaged(collectionId: Long, matchQuery: String?, excludedUids: List<String>): ProfilePagingSourceFactory

    fun observeContactInCollection(profileId: String?, collectionId: Long): LiveData<Boolean>

    fun observeContactsCountByGroup(collectionId: Long, excludedUids: List<String>): LiveData<List<String>>

    fun observeContactByLookupKey(uid: String?): LiveData<ContactProfile?>

    fun getContactsIndexed(collectionId: Long, matchQuery: String?, excludedUids: List<String>): ProfileDataSourceFactory4

    fun getContactsDataSource(collectionId: Long, excludedUids: List<String>): ProfileDataSourceFactory6

    suspend fun getContactByLookupKey(uid: String?): ContactProfile?

    suspend fun hasContact(uid: String?): Boolean

    suspend fun getContactIdsByGroup(collectionId: Long): List<String>

    fun observeContactIdsByChannel(collectionId: Long): LiveData<Int>

    fun getContactsIndexedChannel(collectionId: Long, matchQuery: String?, excludedUids: List<String>): FirstIntQuery2

    suspend fun queryContactsPage(collectionId: Long): List<ContactProfile>

    // The same queries under the names the app's callers use.
    suspend fun deleteAll() = deleteAllContacts()

    suspend fun deleteByCollection(collectionId: Long) = deleteContactById(collectionId)

    suspend fun exists(uid: String?): Boolean = hasContact(uid)

    suspend fun insertAll(profiles: List<ContactProfile>) = insertContacts(profiles)

    fun observeByCollection(collectionId: Long): LiveData<List<ContactProfile>> = observeContactById(collectionId)

    // Members of a collection sorted by first name (findByCollection) or by last name (getByCollection).
    fun findByCollection(collectionId: Long): LiveData<List<ContactProfile>> = observeContactSize(collectionId)

    fun getByCollection(collectionId: Long): LiveData<List<ContactProfile>> = observeContactById(collectionId)

    // Pages of a collection's profiles; the extended forms order by last name and search every indexed field,
    // the plain ones order by first name and search the full name.
    fun profiles(collectionId: Long, excludedUids: List<String>): DataSource.Factory<Int, ContactProfile> = getContactsByIds(collectionId, excludedUids)

    fun extendedProfiles(collectionId: Long, excludedUids: List<String>): DataSource.Factory<Int, ContactProfile> = getContactsDataSource(collectionId, excludedUids)

    fun searchProfiles(collectionId: Long, matchQuery: String?, excludedUids: List<String>): DataSource.Factory<Int, ContactProfile> = getContactsSync(collectionId, matchQuery, excludedUids)

    fun searchExtendedProfiles(collectionId: Long, matchQuery: String?, excludedUids: List<String>): DataSource.Factory<Int, ContactProfile> = getContactsPaged(collectionId, matchQuery, excludedUids)
}
