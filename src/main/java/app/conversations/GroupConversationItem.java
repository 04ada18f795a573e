/*
 * Group variant of ConversationItem whose view type is the auto-group layout when the
 * conversation's getAuto is true and the group layout otherwise, replacing the parent's single
 * conversation layout.
 */
package app.conversations;

import bi.p_2;

import context.ConversationContext;

public final class GroupConversationItem extends ConversationItem {
    public final int groupLayoutId;

    public GroupConversationItem(ConversationContext context, kotlin.jvm.functions.Function2 function2) {
        super(context, function2);
        this.groupLayoutId = context.conversation.getAuto() ? com.renmetix.afklmeventapp.R.layout.cell_conversation_auto_group_item : com.renmetix.afklmeventapp.R.layout.cell_conversation_group_item;
    }

    @Override // app.conversations.ConversationItem
    public final int getViewType() {
        return this.groupLayoutId;
    }
}
