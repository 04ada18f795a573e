package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A message the signed-in user sent in a group conversation (cell_conversation_group_message_out): the same
 * views and bindings as the sent message of a personal conversation, whose class binds it.
 */
public final class CellConversationGroupMessageOutBinding extends CellConversationMessageOutBinding {

    public CellConversationGroupMessageOutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
