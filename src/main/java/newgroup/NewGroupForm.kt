package newgroup

import androidx.databinding.Observable
import androidx.lifecycle.a1_2
import app.conversation.ConversationAction
import app.profile.items.TitleItem
import app.strings.TextKey
import app.table.TableModel
import app.table.TableSection
import context.ProfileCollectionContext

/**
 * The new group's properties step: a table with the group name field, whose text becomes the
 * conversation's name when the group is created.
 */
class NewGroupForm(context: ProfileCollectionContext) : TableModel(null, context.getRootContext()) {

    /** Title of the properties step. */
    val title: String = context.translator.translate(TextKey.MESSAGING_NEW_GROUP_CONVERSATION)

    /** The group name field, built as the edit-group table builds its own. */
    val nameField: TitleItem? = TitleItem(
        ConversationAction.GROUP_NAME,
        context.translator.translate(TextKey.MESSAGING_NEW_GROUP_CONVERSATION_NAME),
        this, 0
    )

    /** The row the properties step follows while it shows: the group name field. */
    val tableItem: TitleItem? get() = nameField

    /** Follows the name field's text while the step shows (NewGroupTitleObserver, set by the view model). */
    var tableObserver: Observable.OnPropertyChangedCallback? = null

    init {
        a1_2.i(mutableSections, listOf(TableSection(listOf(nameField!!), null, null, null, this, false, null)))
    }
}
