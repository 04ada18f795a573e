/*
 * Supplies the empty-channel title by translating EMPTY_CHANNEL_TITLE through the stored context's
 * translator whenever invoke runs.
 */
package app.list;

import context.ContextNode;
import app.strings.TextKey;

public final class EmptyChannelTitleProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public EmptyChannelTitleProvider(ContextNode context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return this.context.getTranslator().translate(TextKey.EMPTY_CHANNEL_TITLE);
    }
}
