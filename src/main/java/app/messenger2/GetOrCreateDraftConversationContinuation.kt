/*
 * Finds an existing conversation that already includes the given contact, or else builds a draft
 * conversation around a new profile collection holding only that contact.
 */
package app.messenger2

import app.article.ContactProfile
import app.article.Conversation2
import app.article.FeedSection
import app.article.ProfileCollection
import app.article.TagAudience
import app.channel.CollectionProfiles

suspend fun MessengerClient.getOrCreateDraftConversation(contact: ContactProfile): Conversation2 {
  database.conversationDao().deleteFilteredChannels().forEach {
    it.takeIf { database.contactDao().findContactId(it.profileCollectionId, contact.uid) }?.let { return it }
  }
  // The new collection and its one member row are written before returning, but the returned
  // Conversation2 itself is not inserted here.
  val profileCollectionId = database.profileCollectionDao().insert(ProfileCollection(type = FeedSection.CONVERSATION_MEMBERS))
  database.collectionProfileDao().insertAll(listOf(CollectionProfiles(contact.uid, profileCollectionId)))
  return Conversation2(
    id = "draft_conversation",
    profileCollectionId = profileCollectionId,
    type = TagAudience.PERSONAL,
    auto = false
  )
}
