/*
 * Observer that, on every change and whatever the value, shows a long snackbar saying the user is
 * not part of the conversation. Its translated Undo action is handled by ActionClickListener kind
 * 2 for the messenger fragment.
 */
package app.conversation.controls;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renmetix.androidcore.content.messenger.MessengerFragment;

import app.databinding.ContentBinding2;
import app.strings.TextKey;
import ui.chip.ActionClickListener;

import context.ContextNode;
import context.RootContext;

public final class MessagingUndoObserver implements Observer {
    /**
     * Despite its name, this is the binding whose root anchors the snackbar.
     */
    public final ContentBinding2 consentSource;
    public final RootContext messengerController;
    public final MessengerFragment messengerFragment;

    public MessagingUndoObserver(ContentBinding2 contentBinding2, RootContext rootContext, MessengerFragment messengerFragment) {
        this.consentSource = contentBinding2;
        this.messengerController = rootContext;
        this.messengerFragment = messengerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ContentBinding2 view = this.consentSource;
        ContextNode context = this.messengerController;
        final MessengerFragment fragment = this.messengerFragment;

        // The text comes from the root context's translator.
        final Snackbar snackbar = Snackbar.make(view.getRoot(), context.getTranslator().translate(TextKey.MESSAGING_NOT_PART_OF_CONVERSATION_MESSAGE), Snackbar.LENGTH_LONG);
        // Assumes the snackbar view's first child is its SnackbarContentLayout; otherwise the cast
        // fails.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0);
        // -1 is opaque white as an Android color int.
        contentLayout.getActionView().setTextColor(-1);

        snackbar.setAction(context.getTranslator().translate(TextKey.UNDO), new ActionClickListener(2, fragment));
        snackbar.show();
    }
}
