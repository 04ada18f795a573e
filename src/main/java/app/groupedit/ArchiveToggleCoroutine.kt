/*
 * Flips the conversation's archived flag, then reads the new state back so the archive button's
 * hint names the opposite action, such as unarchive once archived.
 */
package app.groupedit

import app.strings.TextKey

class ArchiveToggleCoroutine(
    private val table: EditGroupConversationPropertiesTable
) {
    suspend fun run() {
        table.tableContext.toggleArchiveConversation()

        val textKey = if (table.tableContext.isArchived()) {
            TextKey.MESSAGING_UNARCHIVE_CONVERSATION
        } else {
            TextKey.MESSAGING_ARCHIVE_CONVERSATION
        }

        table.archiveConversationButton.hint.set(table.tableContext.translator.translate(textKey))
    }
}
