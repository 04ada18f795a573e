/*
 * Builds the view model for a conversation screen. d resolves a ContextNode from the destination's
 * context and factoryMeta and requires it to be a ConversationContext. It then turns the optional
 * params string into a map and passes both, together with the SavedStateHandle, to a new
 * ConversationViewModel. The requested class and key are not consulted, so every call returns a
 * ConversationViewModel cast to T.
 */
package app.messenger;

import androidx.lifecycle.a_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;

import java.util.Map;

import app.json.JsonKt;
import app.json.JsonMapKt;

import context.ContextNode;
import context.ConversationContext;
import context.RootContext;

public final class ConversationViewModelFactory extends a_2 {
    public final NavDestinationVariables navDestinationVariables;
    public final RootContext factoryMeta;

    @Override
    public final <T extends ViewModel> T d(final String s, final Class<T> clazz, final SavedStateHandle handle) {
        Object value = null;
        final ContextNode node = ContextNode.ContextFactory.create(this.navDestinationVariables.getContext(), this.factoryMeta);
        final boolean isConversation = node instanceof ConversationContext;
        ConversationContext conversationContext;
        if (isConversation) {
            conversationContext = (ConversationContext)node;
        }
        else {
            conversationContext = null;
        }
        // A node that is not a ConversationContext, null included, ends here with an
        // IllegalStateException, and no view model is built.
        if (conversationContext == null) {
            throw new IllegalStateException(((Object)"Required value was null.").toString());
        }
        final String params = this.navDestinationVariables.getParams();
        // Without params the map argument stays null. Otherwise the string goes through getMoshi()
        // with JsonMapKt.mapType.
        if (params != null) {
            value = JsonKt.getMoshi().b(JsonMapKt.mapType).b(params);
        }
        return (T)new ConversationViewModel(conversationContext, (Map<String, ? extends Object>)value, handle);
    }

    /**
     * The fragment goes only to the superclass. The factory keeps the destination variables and
     * the root context for later d calls.
     */
    public ConversationViewModelFactory(final ConversationFragment conversationFragment, final NavDestinationVariables navDestinationVariables, final RootContext factoryMeta) {
        super(conversationFragment);
        this.navDestinationVariables = navDestinationVariables;
        this.factoryMeta = factoryMeta;
    }
}
