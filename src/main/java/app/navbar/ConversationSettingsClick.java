/*
 * Opens the conversation properties screen from a nav bar button by navigating with the held
 * ConversationContext packed into the destination bundle.
 */
package app.navbar;

import android.os.Bundle;
import android.view.View;

import com.renmetix.androidcore.android.NavDestinationVariables;
import context.ConversationContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConversationSettingsClick extends Lambda implements Function1 {
    public final ConversationContext context;
    public ConversationSettingsClick(ConversationContext conversationContext) {
        super(1);
        this.context = conversationContext;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        ConversationContext conversationContext = this.context;
        Intrinsics.checkNotNullParameter(conversationContext, "context");
        Bundle bundle = new Bundle();
        // The context is stored in its parcelable form under "navDestinationVariables", and the
        // second NavDestinationVariables argument is null.
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(conversationContext.toParcelable(), null));
        // Navigation starts from b5.n0_2.o of the clicked view and uses the
        // to_editGroupConversationPropertiesFragment action with this bundle.
        h5.a_2.I(b5.n0_2.o(view), com.renmetix.afklmeventapp.R.id.to_editGroupConversationPropertiesFragment, bundle, 12);
        return Unit.INSTANCE;
    }
}
