/*
 * Zero-argument function that translates EMPTY_CHANNEL_MESSAGE, the same key as
 * ChannelMessageSupplier, through the stored context on each invoke.
 */
package app.list;

import app.strings.TextKey;
import context.ContextNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageSupplier extends Lambda implements Function0 {
    public final ContextNode context;

    public MessageSupplier(ContextNode context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return context.getTranslator().translate(TextKey.EMPTY_CHANNEL_MESSAGE);
    }
}
