/*
 * Shows a conversation's members as a grid row. The constructor turns the conversation's
 * participant LiveData into a list of cells through ParticipantMapper. For conversations that are
 * not automatic it also builds a SwipeToDeleteCallback, whose handler, ParticipantClickHandler,
 * reads that same list back to find the swiped member. Two items are the same row when they hold
 * the same conversation.
 */
package app.profile.items;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.conversation.ConversationAction;
import app.grid2.SwipeToDeleteCallback;
import app.groupedit.EditGroupConversationPropertiesTable;
import app.profiles2.ProfileList;
import app.table.TableItem;
import ci.Intrinsics;
import com.renmetix.afklmeventapp.R;
import context.ConversationContext;
import app.article.Conversation2;

public final class GroupMembersItem extends TableItem {
    public final ConversationContext conversationContext;
    public final int layoutId;
    public final LiveData membersLiveData;
    public final SwipeToDeleteCallback participantsView;
    public final ProfileList participants;

    public GroupMembersItem(ConversationContext conversationContext,
                            ProfileList participants, EditGroupConversationPropertiesTable table) {
        super(ConversationAction.MEMBERS, table, null);
        Intrinsics.g(conversationContext, "conversationContext");
        this.conversationContext = conversationContext;
        this.participants = participants;
        // conversationContext and participants are both set just above, so the mapper finds them
        // set whenever it maps a new participant list.
        this.membersLiveData = Transformations.map(this.conversationContext.getParticipants(), new ParticipantMapper<>(this)::apply);

        // Automatic conversations get no swipe handling for their members
        SwipeToDeleteCallback c = null;
        if (!this.conversationContext.conversation.getAuto()) {
            int column = participants.getMaxColumns();
            Context context = this.table.context.getRootContext().services.app.context;
            c = new SwipeToDeleteCallback(context, column,
                    new ParticipantClickHandler(this));
        }
        this.participantsView = c;

        this.layoutId = R.layout.table_group_participants_grid_item;
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Conversation2 conversation2;
        Intrinsics.g(other, "other");
        Conversation2 conversation = this.conversationContext.conversation;
        // A row of another type, or one without a context, compares its conversation as null, so
        // the result is then true only if this item's conversation is null as well.
        GroupMembersItem otherItem = other instanceof GroupMembersItem ? (GroupMembersItem) other : null;
        if (otherItem == null) {
            conversation2 = null;
        } else {
            ConversationContext conversationContext = otherItem.conversationContext;
            if (conversationContext == null) {
                conversation2 = null;
            } else
            conversation2 = (conversationContext).conversation;
        }
        return Intrinsics.areEqual(conversation, conversation2);
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.g(other, "other");
        // Content matches any other members row with an equal theme key; the member lists
        // themselves are not compared here.
        return other instanceof GroupMembersItem && Intrinsics.areEqual(themeKey, other.themeKey);
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
