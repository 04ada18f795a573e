package app.groupedit

import android.view.View
import app.alerts.AlertParams
import app.config.executeRethrowing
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
 * Editing screen for a group conversation's image, name, members and archive/leave actions;
 * initialize() must finish before save() does any work.
 */
class EditGroupConversationPropertiesTable(
    _context: ConversationContext
) : TableModel(null, _context.getRootContext()) {

    val tableContext: ConversationContext = _context
    val conversation = _context.conversation
    lateinit var initialSetOfMemberIds: List<String>
    lateinit var groupNameField: TitleItem
    lateinit var groupImagePicker: GroupImagePickerItem
    lateinit var archiveConversationButton: ButtonRow

    suspend fun initialize() {
        // Snapshot of the member ids at load time; updateConversationMembers() diffs the current
        // list against it to decide who to add and remove.
        initialSetOfMemberIds = tableContext.database.contactDao().getContactIdsByGroup(conversation.profileCollectionId)

        groupImagePicker = GroupImagePickerItem(this).also {
            tableContext.imageUrl?.let { url ->
                it.detailsModel.coverUrl.set(url)
            }

            // Auto conversations cannot have their image or name edited, so the picker is hidden;
            // the name field below and the leave button follow the same rule.
            if (tableContext.conversation.auto) {
                it.visible.set(false)
            }
        }

        groupNameField = TitleItem(
            key = ConversationAction.GROUP_NAME,
            plainTitle = tableContext.translator.translate(TextKey.MESSAGING_NEW_GROUP_CONVERSATION_NAME),
            model = this
        ).also {
            it.label.set(tableContext.subtitle)

            if (tableContext.conversation.auto) {
                it.visible.set(false)
            }
        }

        val headerSections = listOf(
            TableSection(
                items = listOf(groupImagePicker, groupNameField),
                model = this
            )
        )

        // When the profile collection is missing locally, the members section is left out instead
        // of failing.
        val memberSections = context.database
            .profileCollectionDao()
            .getById(conversation.profileCollectionId)?.let { profileCollection ->
                val profileCollectionContext = ProfileCollectionContext(
                    profileCollection = profileCollection,
                    parent = tableContext
                )

                listOf(
                    TableSection(
                        items = listOf(
                            GroupMembersItem(
                                conversationContext = tableContext,
                                conversationRowsScreen = ConversationRowsScreen(
                                    profileCollectionContext = profileCollectionContext
                                ),
                                model = this
                            )
                        ),
                        title = context.translator.translate(TextKey.MESSAGING_GROUP_MEMBERS),
                        model = this
                    )
                )
            } ?: emptyList()

        archiveConversationButton = ButtonRow(
            key = ConversationAction.ARCHIVE_CONVERSATION,
            model = this,
            onClick = ::archiveConversationButtonHandler
        ).also { archiveButton ->
            if (tableContext.isArchived) {
                archiveButton.hint.set(context.translator.translate(TextKey.MESSAGING_UNARCHIVE_CONVERSATION))
            } else {
                archiveButton.hint.set(context.translator.translate(TextKey.MESSAGING_ARCHIVE_CONVERSATION))
            }
        }

        val leaveButton = if (!tableContext.conversation.auto) {
            ButtonRow(
                key = ConversationAction.LEAVE_GROUP,
                model = this,
                onClick = ::leaveGroupButtonHandler
            ).also {
                it.hint.set(context.translator.translate(TextKey.MESSAGING_LEAVE_GROUP_BUTTON_LABEL))
            }
        } else {
            null
        }

        val buttonSections = listOf(
            TableSection(listOfNotNull(archiveConversationButton, leaveButton), model = this)
        )

        // Sections are shown in order: header, members, then buttons.
        replaceSections(mutableSections, headerSections + memberSections + buttonSections)
    }

    private fun archiveConversationButtonHandler(view: View) {
        GlobalScope.launch(Dispatchers.IO) {
            // Sends the opposite of the archived state captured in tableContext. This runs on the
            // IO dispatcher, away from the click handler's thread.
            context.engine.messenger.setConversationArchived(conversation, !tableContext.isArchived)
        }
    }

    private fun leaveGroupButtonHandler(view: View) {
        context.alertDialogs.showAlert(
            params = AlertParams(
                title = context.translator.translate(TextKey.MESSAGING_LEAVE_GROUP_TITLE),
                message = context.translator.translate(TextKey.MESSAGING_LEAVE_GROUP_MESSAGE),
                okTitle = context.translator.translate(TextKey.MESSAGING_LEAVE_GROUP_BUTTON),
                cancelTitle = context.translator.translate(TextKey.CANCEL),
                destructiveOperation = true
            ),
            onAlertResult = ViewClickListener(
                resultCode = 1,
                view = view,
                onViewClickListener = this
            )
        )
    }

    suspend fun save() {
        // Nothing to save until initialize() has completed
        if (!::groupImagePicker.isInitialized || !::groupNameField.isInitialized || !::initialSetOfMemberIds.isInitialized) {
            return
        }

        // The image is uploaded before the change check so the new URL can be compared with the
        // current one.
        val imageUrl = updateImage()
        val title = groupNameField.label.get()

        // The server is called only when the title or image URL differs from the values the screen
        // was opened with.
        if (title != tableContext.subtitle || imageUrl != tableContext.imageUrl) {
            context.engine.messenger.updateConversationProperties(
                conversation = conversation,
                properties = ConversationProperties(
                    title = title,
                    imageUrl = imageUrl
                )
            )
        }

        // Members are synced after the title and image are saved.
        updateConversationMembers()
    }

    suspend fun updateImage(): String? {
        val imagePicker = groupImagePicker

        val newUri = imagePicker.detailsModel.imageUri.get()

        // With no newly picked image, the existing cover URL is kept, and that URL may be null.
        return if (newUri == null) {
            val imageUrl = imagePicker.detailsModel.coverUrl.get()

            imageUrl
        } else {
            val deleteAfterUpload = imagePicker.detailsModel.deleteAfterUpload

            val uploader = PlatformImageUploader(
                mediaDatabase = context.getRootContext().environment.parent.mediaDatabase,
                logger = context.environment.parent.logger
            )

            val values = executeRethrowing {
                uploader.uploadImage(
                    uri = newUri,
                    context = context.environment.parent.context,
                    deleteAfterUpload = deleteAfterUpload
                )
            }

            // Reads the "url" field from the upload response; a null response gives a null image
            // URL.
            values?.let { selectValue("url", it, true).castTo(String::class.java, true) }
        }
    }

    suspend fun updateConversationMembers() {
        val newMemberIds = tableContext.database.contactDao().getContactIdsByGroup(conversation.profileCollectionId)

        // List equality depends on order, so the same ids in a different order get past this
        // check, but both diffs below then come out empty and nothing is sent.
        if (newMemberIds == initialSetOfMemberIds) {
            return
        }

        // Ids present at load but gone now. Example: initial [a, b], current [b, c] gives removed
        // [a] and added [c].
        val removedContactIds = initialSetOfMemberIds.filter { contactId ->
            !newMemberIds.contains(contactId)
        }

        if (removedContactIds.isNotEmpty()) {
            executeRethrowing {
                context.engine.messenger.removeConversationMembers(
                    contactIds = removedContactIds,
                    conversation = conversation
                )

                // When the signed-in user removed themselves, the local channel is stored again as
                // a draft copy of the conversation.
                context.currentUser?.uid?.let { uid ->
                    if (removedContactIds.contains(uid)) {
                        context.database.channelDao2().insertChannel(
                            conversation.copy(
                                isDraftConversation = true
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

        if (newContactIds.isNotEmpty()) {
            executeRethrowing {
                context.engine.messenger.messengerApi.addConversationMembers(
                    id = conversation.id,
                    body = ConversationMembersBody(
                        action = "add",
                        contactIds = newContactIds
                    )
                )
            }
        }
    }
}
