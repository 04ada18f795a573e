/*
 * Shows a popup menu anchored to the clicked view with a single archive or unarchive entry for the
 * held conversation, and passes clicks on it to ArchiveMenuListener.
 */
package app.navbar;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import app.strings.TextKey;
import app.strings.Translator;
import context.ConversationContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConversationMenuClick extends Lambda implements Function1 {
    public final ConversationContext context;
    public ConversationMenuClick(ConversationContext conversationContext) {
        super(1);
        this.context = conversationContext;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        ConversationContext conversationContext = this.context;
        Menu menu = popupMenu.getMenu();
        Translator translator = conversationContext.getTranslator();
        // The label follows the current state, so an archived conversation is offered unarchive
        // and any other is offered archive.
        TextKey textKey = conversationContext.isArchived() ? TextKey.MESSAGING_UNARCHIVE_CONVERSATION : TextKey.MESSAGING_ARCHIVE_CONVERSATION;
        // The item is added at order 0, the only order ArchiveMenuListener acts on, so giving it
        // another order would stop the action from running.
        menu.add(0, 0, 0, translator.translate(textKey));
        popupMenu.setOnMenuItemClickListener(new ArchiveMenuListener(conversationContext));
        popupMenu.show();
        return Unit.INSTANCE;
    }
}
