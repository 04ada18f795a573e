/*
 * Reverts a group's membership to the ids captured in table.initialSetOfMemberIds by re-inserting
 * removed members and calling deleteExcept with the initial ids, all in one Room transaction. When
 * the current ids already equal the initial ones, nothing is written.
 */
package app.groupedit

import androidx.room.withTransaction
import app.channel.CollectionProfiles

class DiscardChangesCoroutine(
    private val table: EditGroupConversationPropertiesTable
) {
    suspend fun run() {
        val dao = table.tableContext.database.collectionMembersDao()
        val groupId = table.conversation.profileCollectionId
        val currentMemberIds = dao.getContactIdsByGroup(groupId)
        val initialMemberIds = table.initialSetOfMemberIds

        if (currentMemberIds != initialMemberIds) {
            // Find members that were removed since the initial state
            val contactsToRestore = initialMemberIds.filter { initialContactId ->
                !currentMemberIds.contains(initialContactId)
            }.map { CollectionProfiles(it, groupId) }

            // Restore the database to its initial state
            val database = table.tableContext.database

            // Inside a transaction, a failure rolls back both steps, so the membership is never
            // left half restored.
            database.withTransaction {
                val profilesDao = database.collectionProfilesDao()

                if (contactsToRestore.isNotEmpty()) {
                    profilesDao.insertAll(contactsToRestore)
                }

                profilesDao.deleteExcept(groupId, initialMemberIds)
            }
        }
    }
}
