package app.conversation.controls;

import androidx.arch.core.util.Function;

import app.article.Conversation2;
import app.article.TagAudience;
import app.conversations.ConversationItem;
import app.conversations.GroupConversationItem;
import app.grid2.CellItem;

import context.ConversationContext;

/**
 * Turns each stored conversation of the list into its cell, with a conversation context under the
 * list's context: group conversations get the group cell. Clicks go to the view model's
 * clickHandler (tablets), or open the conversation when there is none.
 */
public final class ConversationCellMapper implements Function<Conversation2, CellItem> {
    public final DetectedActivityViewModel viewModel;

    public ConversationCellMapper(DetectedActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final CellItem apply(Conversation2 conversation) {
        ConversationContext context = new ConversationContext(conversation, this.viewModel.appContext);
        if (conversation.getType() == TagAudience.GROUP) {
            return new GroupConversationItem(context, this.viewModel.clickHandler);
        }
        return new ConversationItem(context, this.viewModel.clickHandler);
    }
}
