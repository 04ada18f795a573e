/*
 * Two-argument callable bound to a ConversationViewModel. k takes a ChatMessage and a
 * ContactProfile, hands them as a Pair to the view model's replyMessage through a1_2.i, then calls
 * l(null) on replyRequested and returns Unit.
 */
package app.messenger;

import androidx.lifecycle.a1_2;

import app.article.ChatMessage;
import app.article.ContactProfile;

import bi.p_2;

import ci.f_2;

import kotlin.Pair;

public final class ReplyToMessageAction extends f_2 implements p_2 {
    public ReplyToMessageAction(final ConversationViewModel viewModel) {
        super(2, viewModel, ConversationViewModel.class, "replyToMessage", "replyToMessage(Lcom/renmetix/androidcore/engine/database/entity/Message;Lcom/renmetix/androidcore/engine/database/entity/Profile;)V", 0);
    }

    @Override
    public final Object k(final Object o, final Object o2) {
        final ChatMessage message = (ChatMessage)o;
        final ContactProfile profile = (ContactProfile)o2;
        // The inherited t is cast to ConversationViewModel. Arguments of the wrong types fail
        // their casts before any state changes.
        final ConversationViewModel viewModel = (ConversationViewModel)this.t;
        // replyMessage receives the pair before replyRequested is touched.
        a1_2.i(viewModel.replyMessage, new Pair<>(message, profile));
        viewModel.replyRequested.l(null);
        return kotlin.Unit.INSTANCE;
    }
}
