package app.database.dao;

import app.article.ContactProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Object-returning methods take a continuation last, except queryContactsPage, which takes a
 * PagingRequest. The other methods return androidx.room.RoomTrackingLiveData or a data source factory and take no
 * continuation.
 */
public interface ContactDao {
   Object insertContacts(List<ContactProfile> contacts,  kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   Object queryContactsPage(
         long channelId, PagingRequest request
   );

   androidx.room.RoomTrackingLiveData observeFilteredContacts(
         long channelId, long groupId, String searchString, List selected
   );

   androidx.room.RoomTrackingLiveData observeContactsCount(
         long channelId, String searchString, List selected
   );

   androidx.room.RoomTrackingLiveData observeContactCount(
         long channelId, long groupId, String searchString, List selected
   );

   ProfileIdsDataSourceFactory getContactsByIds(
         long channelId, List uids
   );

   ProfileSearchDataSourceFactory getContactsForSearch(
         long channelId, long groupId, String startsWith, List selected
   );

   ProfileListDataSourceFactory getContactsDataSource(
         long channelId, List selected
   );

   GroupedProfileDataSourceFactory getContactsWithGroups(
         long channelId, long groupId, String startsWith, List selected
   );

   ProfileDataSourceFactory4 getContactsPaged(long channelId, String startsWith, List before);

   ProfileDataSourceFactory2 getContactsIndexed(
        long channelId, String startsWith, List before
   );

   Object getContactByUid(String uid,  kotlin.coroutines.Continuation<? super ContactProfile> continuation);

   /**
    * uid is a long here, but a String in getContactByUid. Callers must convert between the two
    * forms.
    */
   androidx.room.RoomTrackingLiveData observeContactById(long uid);

   Object updateContacts(List<ContactProfile> contacts,  kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   /**
    * Takes a long uid, like observeContactById and unlike getContactByUid.
    */
   Object deleteContactById(long uid, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   Object updateContact(ContactProfile contact, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   /**
    * Raw ArrayList and continuation types: the element type is not checked at compile time.
    */
   Object deleteContacts(ArrayList contacts,  kotlin.coroutines.Continuation continuation);

   Object deleteAllContacts( kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

   Object getContactByLookupKey(String lookupKey,  kotlin.coroutines.Continuation<? super ContactProfile> continuation);

   /**
    * Takes both an id and an email.
    */
   Object findContactId(long id, String email,  kotlin.coroutines.Continuation continuation);

   Object getContactIdsByGroup(long id, kotlin.coroutines.Continuation<? super List<String>> continuation);

   Object hasContact(String lookupKey,  kotlin.coroutines.Continuation<? super Boolean> continuation);

   androidx.room.RoomTrackingLiveData observeContactsByGroup(long groupId, List selected);

   androidx.room.RoomTrackingLiveData observeContactCountByGroup(long groupId, List selected);

   androidx.room.RoomTrackingLiveData observeContactByLookupKey(String lookupKey);

   androidx.room.RoomTrackingLiveData observeContacts(long channelId, String searchString, List args);

   ProfilePageDataSourceFactory pageContacts(
           long channelId, long groupId, String searchString, List selected
   );

   androidx.room.RoomTrackingLiveData observeContactSize(long channelId);

   androidx.room.RoomTrackingLiveData observeContactIdsByChannel(long channelId);

   ProfileDataSourceFactory3 getContactsByGroups(long channelId, String searchFilter, List filterParams);

   ProfileDataSourceFactory6 getContactsFiltered(long channelId, String searchFilter, List filterParams);

   /**
    * Needs channelRoot in addition to channelId, unlike the other filtered factories.
    */
   ProfileDataSourceFactory5 getFTSContacts(long channelId, long channelRoot, String searchQuery, List filterParams);

   /**
    * Argument order is query first, then channelId. Most other methods put channelId first, so
    * swapped arguments still compile only if the types happen to match.
    */
   androidx.room.RoomTrackingLiveData observeContactIdByName(String query , long channelId);
}
