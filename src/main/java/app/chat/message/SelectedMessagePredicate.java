/*
 * Yields true only when i_2.b(string, message.getId()) holds. The getId() value it tests against
 * is the same one MessageGestureListener hands to selectedMessage on a single tap.
 */
package app.chat.message;

import bi.l_2;

import ci.i_2;
import ci.j_2;

public final class SelectedMessagePredicate extends j_2 implements l_2 {
    public final ConversationMessageItem viewModel;

    @Override
    public final Object i(final Object o) {
        boolean b;
        // A non-String argument fails this cast with ClassCastException before any test runs.
        if (i_2.b((String)o, (Object)this.viewModel.message.getId())) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    public SelectedMessagePredicate(final ConversationMessageItem viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
