/*
 * Shared INSTANCE whose invoke converts the NEW_CONVERSATION icon to a local image and returns it;
 * ConversationsPage keeps it as its new-conversation action.
 */
package app.list;

import app.theme2.Icon;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewConversationActionSupplier extends Lambda implements Function0 {
    public static final NewConversationActionSupplier INSTANCE = new NewConversationActionSupplier();

    public NewConversationActionSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Icon.NEW_CONVERSATION.toLocalImage();
    }
}
