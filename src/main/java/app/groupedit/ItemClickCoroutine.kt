package app.groupedit

import app.channel.CollectionProfiles
import context.ContextNode
import context.ProfileCollectionContext
import context.ProfileContext

class ItemClickCoroutine(
    private val viewModel: ProfileCollectionContext,
    private val member: ContextNode
) {
    /**
     * Toggles membership: an existing member is removed, a non-member is added. Throws
     * ClassCastException if member is not a ProfileContext.
     */
    suspend fun run() {
        val groupId = viewModel.collection.id
        val contactId = (member as ProfileContext).profile.uid
        val groupMember = CollectionProfiles(contactId, groupId)
        val isGroupMember = viewModel.database.contactDao()
            .findContactId(groupMember.collectionId, groupMember.profileId)

        if (isGroupMember) {
            viewModel.database.collectionProfileDao().delete(groupMember)
        } else {
            viewModel.database.collectionProfileDao().insert(groupMember)
        }
    }
}
