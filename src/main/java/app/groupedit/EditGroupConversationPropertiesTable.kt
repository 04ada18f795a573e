/*
 * Builds and saves the settings screen for a group conversation: a header section with an image
 * picker and a name field, an optional members section, and a button section with archive and
 * leave actions. initialize() must run first, because it takes a snapshot of the group's member
 * ids from the database and creates the lateinit rows that save() and its helpers read. save()
 * compares the edited name and image against the values held in the ConversationContext, queues a
 * property update only when one differs, and then diffs the stored member ids against the snapshot
 * to remove and add members.
 */
package app.groupedit

import android.view.View
import androidx.lifecycle.a1_2
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.article.Conversation2
import app.messenger2.updateConversationProperties
import app.config.rethrow as executeRethrowing
import app.conversation.ConversationAction
import app.conversations.ConversationRowsScreen
import app.json.selectValue
import app.profile.items.ButtonRow
import app.profile.items.GroupImagePickerItem
import app.profile.items.GroupMembersItem
import app.profile.items.TitleItem
import app.strings.TextKey
import app.table.TableModel
import app.table.TableSection
import com.renmetix.androidcore.engine.messenger.json.ConversationMembersBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import content.navigation.ViewClickListener
import context.ConversationContext
import context.ProfileCollectionContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import media.upload.PlatformImageUploader

/**
 * The rows are created in initialize(), not in the constructor, so the lateinit fields below throw
 * UninitializedPropertyAccessException if they are read before that call completes.
 */
class EditGroupConversationPropertiesTable(
    _context: ConversationContext
) : TableModel(null, _context.getRootContext()) {

    val tableContext: ConversationContext = _context
    val conversation = _context.conversation
    /**
     * Baseline for the member diff in updateConversationMembers(); each initialize() call sets it
     * again.
     */
    lateinit var initialSetOfMemberIds: List<String>
    lateinit var groupNameField: TitleItem
    lateinit var groupImagePicker: GroupImagePickerItem
    lateinit var archiveConversationButton: ButtonRow

    /** The member ids the screen was opened with, once initialize() has read them; null before. */
    val pendingChanges: List<String>? get() = if (::initialSetOfMemberIds.isInitialized) initialSetOfMemberIds else null

    /** Puts the group's members back as they were when the screen opened (DiscardChangesCoroutine). */
    suspend fun discardChanges() = DiscardChangesCoroutine(this).run()

    /**
     * The member snapshot is read before any row is built, so the baseline is the group as stored
     * when the screen opened. When conversation.auto is set, the image picker and name field are
     * hidden and no leave button is built, so the last section holds only the archive button.
     */
    suspend fun initialize() {
        initialSetOfMemberIds = tableContext.database.contactDao().getContactIdsByGroup(conversation.profileCollectionId)

        groupImagePicker = GroupImagePickerItem(this).also {
            // A null imageUrl leaves the cover URL unset. updateImage() reads the cover URL back
            // unchanged when no new image is picked.
            tableContext.imageUrl?.let { url ->
                it.detailsModel.coverUrl.set(url)
            }

            if (tableContext.conversation.auto) {
                it.visible.set(false)
            }
        }

        groupNameField = TitleItem(
            ConversationAction.GROUP_NAME,
            tableContext.translator.translate(TextKey.MESSAGING_NEW_GROUP_CONVERSATION_NAME),
            this, 0
        ).also {
            // The label starts as the context subtitle, and save() compares against that same
            // subtitle, so an untouched field queues no property update.
            it.label.set(tableContext.subtitle)

            if (tableContext.conversation.auto) {
                it.visible.set(false)
            }
        }

        val headerSections = listOf(
            TableSection(
                listOf(groupImagePicker, groupNameField), null, null, null,
                this, false, null
            )
        )

        // When no profile collection row matches the id, this yields an empty list and the members
        // section is left out.
        val memberSections = context.database
            .profileCollectionDao()
            .getById(conversation.profileCollectionId)?.let { profileCollection ->
                val profileCollectionContext = ProfileCollectionContext(
                    profileCollection,
                    tableContext
                )

                listOf(
                    TableSection(
                        listOf(
                            GroupMembersItem(
                                tableContext,
                                ConversationRowsScreen(
                                    profileCollectionContext
                                ),
                                this
                            )
                        ),
                        context.translator.translate(TextKey.MESSAGING_GROUP_MEMBERS), null, null,
                        this, false, null
                    )
                )
            } ?: emptyList()

        // The hint is chosen once, from the archived state at build time.
        archiveConversationButton = ButtonRow(
            ConversationAction.ARCHIVE_CONVERSATION,
            this,
            ::archiveConversationButtonHandler
        ).also { archiveButton ->
            if (tableContext.isArchived()) {
                archiveButton.hint.set(context.translator.translate(TextKey.MESSAGING_UNARCHIVE_CONVERSATION))
            } else {
                archiveButton.hint.set(context.translator.translate(TextKey.MESSAGING_ARCHIVE_CONVERSATION))
            }
        }

        val leaveButton = if (!tableContext.conversation.auto) {
            ButtonRow(
                ConversationAction.LEAVE_GROUP,
                this,
                ::leaveGroupButtonHandler
            ).also {
                it.hint.set(context.translator.translate(TextKey.MESSAGING_LEAVE_GROUP_BUTTON_LABEL))
            }
        } else {
            null
        }

        val buttonSections = listOf(
            TableSection(listOfNotNull(archiveConversationButton, leaveButton), null, null, null, this, false, null)
        )

        // The sections are concatenated in display order: header, members (possibly none), then
        // buttons.
        a1_2.i(mutableSections, headerSections + memberSections + buttonSections)
    }

    private fun archiveConversationButtonHandler(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            // Stores the opposite of the archived state captured in tableContext and relabels the
            // button. This runs on the main dispatcher, as the context's live data setter needs.
            ArchiveToggleCoroutine(this@EditGroupConversationPropertiesTable).run()
        }
    }

    /**
     * No membership change happens in this method. It shows the leave-group alert and passes a
     * ViewClickListener built from the clicked view and this table.
     */
    private fun leaveGroupButtonHandler(view: View) {
        AlertDialogs.showAlert(context.alertDialogs,
            AlertParams(
                context.translator.translate(TextKey.MESSAGING_LEAVE_GROUP_TITLE),
                context.translator.translate(TextKey.MESSAGING_LEAVE_GROUP_MESSAGE),
                context.translator.translate(TextKey.MESSAGING_LEAVE_GROUP_BUTTON),
                context.translator.translate(TextKey.CANCEL),
                true
            ),
            ViewClickListener(
                1,
                view,
                this
            ), 0
        )
    }

    suspend fun save() {
        // Nothing to save until initialize() has completed
        if (!::groupImagePicker.isInitialized || !::groupNameField.isInitialized || !::initialSetOfMemberIds.isInitialized) {
            return
        }

        // The image is resolved first because an upload can produce the URL compared below.
        // Example: the screen opened with image "a" and name "Team", and nothing was changed;
        // updateImage() returns "a" and the label is "Team", so no property update is queued.
        val imageUrl = updateImage()
        val title = groupNameField.label.get()

        if (title != tableContext.subtitle || imageUrl != tableContext.imageUrl) {
            context.sessionStore.syncQueue.updateConversationProperties(
                conversation = conversation,
                props = ConversationProperties(
                    name = title,
                    image = imageUrl
                )
            )
        }

        // This runs whether or not the properties changed, since membership is checked separately
        // by re-reading the database.
        updateConversationMembers()
    }

    /**
     * Returns the picker's current cover URL when no new image URI is set. Otherwise it uploads
     * the picked URI and returns the "url" value from the upload result, or null when the upload
     * yields no values.
     */
    suspend fun updateImage(): String? {
        val imagePicker = groupImagePicker

        val newUri = imagePicker.detailsModel.imageUri.get()

        return if (newUri == null) {
            val imageUrl = imagePicker.detailsModel.coverUrl.get()

            imageUrl
        } else {
            val deleteAfterUpload = imagePicker.detailsModel.deleteAfterUpload

            val uploader = PlatformImageUploader(
                context.getRootContext().services.app.networkClient,
                context.services.app.platformServices
            )

            val values = executeRethrowing {
                uploader.uploadImage(
                    uri = newUri,
                    context = context.services.app.context,
                    delete = deleteAfterUpload
                )
            }

            // Example: a result whose url value is "u" makes this method return "u".
            values?.let { selectValue("url", it, true).castTo(String::class.java, true) }
        }
    }

    suspend fun updateConversationMembers() {
        val newMemberIds = tableContext.database.contactDao().getContactIdsByGroup(conversation.profileCollectionId)

        // List equality here is order-sensitive. The same ids in a different order pass this
        // check, but the filters below then produce empty lists and no call is made.
        if (newMemberIds == initialSetOfMemberIds) {
            return
        }

        // Example: an initial list of [a, b, c] and a current list of [b, c, d] give removed [a]
        // and added [d]. Removals are sent before additions.
        val removedContactIds = initialSetOfMemberIds.filter { contactId ->
            !newMemberIds.contains(contactId)
        }

        if (removedContactIds.isNotEmpty()) {
            executeRethrowing {
                context.sessionStore.syncQueue.removeConversationMembers(
                    profileIds = removedContactIds,
                    conversation = conversation
                )

                // If the navigation state's uid is among the removed ids, a copy of the
                // conversation carrying the draft id is inserted through channelDao2, inside the
                // same executeRethrowing block as the removal call.
                context.navigationState?.uid?.let { uid ->
                    if (removedContactIds.contains(uid)) {
                        context.database.channelDao2().insertChannel(
                            conversation.copy(
                                id = Conversation2.DRAFT_CONVERSATION_ID
                            )
                        )
                    }
                }
            }
        }

        val newContactIds = newMemberIds
            .filter { contactId ->
                !initialSetOfMemberIds.contains(contactId)
            }

        // Additions go straight to the messenger API with action "add", not through a syncQueue
        // method as the removals do.
        if (newContactIds.isNotEmpty()) {
            executeRethrowing {
                context.sessionStore.syncQueue.messengerApi.addMembers(
                    conversationId = conversation.id,
                    body = ConversationMembersBody(
                        action = "add",
                        uids = newContactIds
                    )
                )
            }
        }
    }
}
