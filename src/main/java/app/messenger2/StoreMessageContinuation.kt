/*
 * Stores one incoming message in the local database and updates its conversation's latest date and
 * unread counter; any thrown error is logged, not rethrown.
 */
package app.messenger2

import android.util.Log
import com.renmetix.androidcore.engine.messenger.json.Message
import app.channel.CollectionProfiles

private suspend fun MessengerClient.storeMessage(message: Message) {
  try {
    val conversationId = message.conversation ?: return
    // An unknown conversation triggers a refresh instead, and this message is not stored.
    if (!database.conversationDao().hasChannel(conversationId)) {
      refreshConversations()
      return
    }
    val conversation = database.conversationDao().findChannel(conversationId) ?: return

    val from = message.from ?: return
    // Unknown senders are fetched through a profile refresh; known senders missing from this
    // conversation's collection are linked to it.
    if (!database.contactDao().hasContact(from)) {
      refreshConversationProfiles(mapOf(conversation.profileCollectionId to listOf(from)))
    } else if (!database.contactDao().findContactId(conversation.profileCollectionId, from)) {
      database.collectionProfileDao().insert(CollectionProfiles(from, conversation.profileCollectionId))
    }

    // Skip duplicates already stored under this message id.
    if (database.messageDao().hasChannel(message.id)) {
      return
    }

    storeConversationMessages(conversation, listOf(message), false)
    val initialMessage = database.messageDao().getChannelById(conversation.id)
    if (initialMessage?.cdate != conversation.latestMessageDate) {
      val newMessageCount = conversation.numberOfNewMessages
      // A negative count is treated as zero, so 3 becomes 4 and -1 becomes 1.
      val incMessageCount = if (newMessageCount >= 0) newMessageCount + 1 else 0 + 1
      database.conversationDao().insertChannel(conversation.copy(
        latestMessageDate = initialMessage?.cdate,
        numberOfNewMessages = incMessageCount
      ))
    }
  } catch (e: Throwable) {
    Log.e("MessengerClient", "Error storing message", e)
  }
}
