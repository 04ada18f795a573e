/*
 * Zero-argument function that, on each invoke, asks the stored context's translator for the
 * EMPTY_CHANNEL_MESSAGE text and returns it as an Object.
 */
package app.list;

import app.strings.TextKey;
import context.ContextNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelMessageSupplier extends Lambda implements Function0 {

    public final ContextNode context;

    public ChannelMessageSupplier(ContextNode context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return context.getTranslator().translate(TextKey.EMPTY_CHANNEL_MESSAGE);
    }
}
