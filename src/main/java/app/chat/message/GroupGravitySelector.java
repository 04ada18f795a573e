/*
 * Picks one of four integers from the Boolean flag and from whether the item's conversation is of
 * type TagAudience.GROUP.
 */
package app.chat.message;

import app.article.TagAudience;

import bi.l_2;

import ci.i_2;
import ci.j_2;

public final class GroupGravitySelector extends j_2 implements l_2 {
    public final ConversationMessageItem viewModel;

    @Override
    public final Object i(final Object o) {
        final Boolean b = (Boolean)o;
        Integer value;
        // Group conversations yield 48 when i_2.b(flag, true) holds and 53 otherwise. Every other
        // conversation type yields 16 or 21 on the same test, so the conversation type picks the
        // pair and the flag picks the member.
        if (this.viewModel.conversationContext.conversation.getType() == TagAudience.GROUP) {
            if (i_2.b((Object)b, (Object)true)) {
                value = 48;
            }
            else {
                value = 53;
            }
            return value;
        }
        if (i_2.b((Object)b, (Object)true)) {
            value = 16;
        }
        else {
            value = 21;
        }
        return value;
    }

    public GroupGravitySelector(final ConversationMessageItem viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
