package app.messenger2

import android.util.Log
import androidx.room.withTransaction
import com.renmetix.androidcore.engine.messenger.json.Conversation
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import app.config.HttpUtils
import entity.ChatConversation
import app.article.ChatMessage
import app.article.ContactProfile
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.channel.CollectionProfiles

class MessengerClient {

  companion object {
    internal val SessionFactory = {
      HttpUtils.createOkHttpClientBuilder().build()
    }
  }

  class SocketListeners(client: MessengerClient) {
    val clientFactory = { SocketDisconnectListener(client) }

    /**
     * Here this is the SocketListeners instance, not the client.
     */
    val pairedClientFactory = { SocketErrorListener(client, this) }

    val secondaryClientFactory = { MessageSocketListener(1, client) }
  }

  suspend fun refreshConversations() {
    coroutineScope {
      launch {
        // Errors are logged and not rethrown, so callers never see a failed refresh.
        try {
          val response = api().getConversations(null)
          if (response != null) {
            val conversations = response.conversations
            // A null or empty list stores nothing, so stored conversations are left as they are.
            if (!conversations.isNullOrEmpty()) {
              storeConversations(conversations, true, null, true)
            }
          }
        } catch (e: Throwable) {
          Log.e("MessengerClient", "Error loading conversations", e)
        }
      }
    }
  }

  suspend fun storeConversationsResponse(
    conversationChanges: Pair<List<ChatConversation>, List<ChatConversation>>,
    messages: List<ChatMessage>,
    removeMissing: Boolean,
    storedConversations: List<ChatConversation>,
    conversations: List<Conversation>) {
    // All writes share one transaction, so a failure applies none of them.
    database.withTransaction {
      // The first list holds conversations to insert and the second holds those to update.
      if (conversationChanges.first.isNotEmpty()) {
        database.conversationDao().insertConversations(conversationChanges.first)
      }
      if (conversationChanges.second.isNotEmpty()) {
        database.conversationDao().updateConversations(conversationChanges.second)
      }
      if (messages.isNotEmpty()) {
        database.messageDao().insertMessages(messages)
      }
      if (removeMissing) {
        // Profile collections of stored conversations that the response no longer contains
        val profileCollectionIds = storedConversations.filter { stored ->
          conversations.none { it.id == stored.id }
        }.map { it.profileCollectionId }
        if (profileCollectionIds.isNotEmpty()) {
          database.profileCollectionDao().deleteByIds(profileCollectionIds)
        }
      }
    }
  }

  suspend fun refreshConversationProfiles(response: ProfilesResponse,
    conversationProfileIds: Map<Long, List<String>>,
    newProfileIds: List<String>) {
    database.withTransaction {
      // One timestamp serves as the profile time and as the collection's modifyDate.
      val currentTimeMillis = System.currentTimeMillis()
      val profiles = response.profiles.map {
        ContactProfile.fromProfile(it, currentTimeMillis)
      }.filter { it.fullName.isNullOrBlank().not() }
      // Ids listed in newProfileIds are inserted and all other profiles are updated.
      val (newContacts, existing) = profiles.partition { newProfileIds.contains(it.uid) }
      if (newContacts.isNotEmpty()) {
        database.contactDao().insertContacts(newContacts)
      }
      if (existing.isNotEmpty()) {
        database.contactDao().updateContacts(existing)
      }

      conversationProfileIds.forEach { (profileCollectionId, profileIds) ->
        val conversationProfiles = database.profileCollectionDao().getById(profileCollectionId)
        if (conversationProfiles != null) {
          database.profileCollectionDao().update(conversationProfiles.copy(
            modifyDate = currentTimeMillis))
          // deleteExcept runs before the empty check below, so an empty id list still reaches it
          // for this collection.
          database.collectionProfileDao().deleteExcept(conversationProfiles.id, profileIds)
          if (profileIds.isNotEmpty()) {
            // Only ids that already have a contact row are linked. Contacts inserted above in this
            // transaction count, but profiles dropped for a blank full name do not, unless stored
            // earlier.
            val profileContacts = profileIds.filter {
              database.contactDao().hasContact(it)
            }.map { CollectionProfiles(it, conversationProfiles.id) }
            database.collectionProfileDao().insertAll(profileContacts)
          }
        }
      }
    }
  }

  suspend fun storeConversationMessages(
    newMessages: List<ChatMessage>,
    updatedMessages: List<ChatMessage>,
    removeStale: Boolean,
    storedMessages: List<ChatMessage>,
    messages: List<Message>) {
    database.withTransaction {
      if (newMessages.isNotEmpty()) {
        database.messageDao().insertMessages(newMessages)
      }
      if (updatedMessages.isNotEmpty()) {
        database.messageDao().updateMessages(updatedMessages)
      }
      if (removeStale) {
        // Stored messages without pending work that are missing from the given messages
        val staleMessages = storedMessages.filter { stored ->
          stored.workUUID == null && messages.none { it.id == stored.id }
        }
        if (staleMessages.isNotEmpty()) {
          database.messageDao().deleteMessages(staleMessages)
        }
      }
    }
  }

}
