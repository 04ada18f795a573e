/*
 * Shared INSTANCE whose invoke builds a new LocalImageResource for empty_conversations.png, with a
 * null first argument, on every call.
 */
package app.list;

import app.theme2.LocalImageResource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConversationsImageSupplier extends Lambda implements Function0 {
    public static final ConversationsImageSupplier INSTANCE = new ConversationsImageSupplier();

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_conversations.png");
    }

    public ConversationsImageSupplier() {
        super(0);
    }
}
