/*
 * When a text layout is delivered, it hands isAttachmentsVisible true, or false when the laid-out
 * text passes i_2.b against replyMessageText.
 */
package app.chat.message;

import android.text.Layout;

import androidx.lifecycle.a1_2;

import app.ui.LayoutCallback;

import ci.i_2;

public final class TextLayoutListener implements LayoutCallback {
    public final ConversationMessageItem viewModel;

    @Override
    public final void accept(final Layout layout) {
        // The xor with true inverts the i_2.b result.
        a1_2.i(this.viewModel.isAttachmentsVisible, i_2.b(layout.getText(), this.viewModel.replyMessageText) ^ true);
    }

    public TextLayoutListener(final ConversationMessageItem viewModel) {
        this.viewModel = viewModel;
    }
}
