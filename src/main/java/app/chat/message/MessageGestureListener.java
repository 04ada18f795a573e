/*
 * Turns taps on a message into changes to the item's selectedMessage and into its message action.
 * A single tap hands selectedMessage null when isSelected.d() passes i_2.b against true, and
 * otherwise this message's id. A double tap runs onMessageAction with the message and user, then
 * hands selectedMessage null.
 */
package app.chat.message;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.lifecycle.a1_2;

import ci.i_2;

public final class MessageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ConversationMessageItem viewModel;

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        if (i_2.b((Object)this.viewModel.isSelected.d(), (Object)true)) {
            a1_2.i(this.viewModel.selectedMessage, null);
        }
        else {
            final ConversationMessageItem viewModel = this.viewModel;
            a1_2.i(viewModel.selectedMessage, viewModel.message.getId());
        }
        // Returning false tells GestureDetector that the event was not consumed.
        return false;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        final ConversationMessageItem viewModel = this.viewModel;
        viewModel.onMessageAction.invoke(viewModel.message, viewModel.user);
        // Null is handed only after the action has run, so a double tap also ends any selection.
        a1_2.i(this.viewModel.selectedMessage, null);
        return false;
    }

    public MessageGestureListener(final ConversationMessageItem viewModel) {
        this.viewModel = viewModel;
    }
}
