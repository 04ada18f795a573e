/*
 * Supplies the filtered empty-search message by translating EMPTY_SEARCH_MESSAGE_FILTERED through
 * the channel context's translator on each invoke.
 */
package app.list;

import context.ChannelContext;
import context.ContextNode;
import app.strings.TextKey;

public final class EmptySearchMessageProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public EmptySearchMessageProvider(ChannelContext channelContext) {
        super(0);
        this.context = channelContext;
    }

    @Override
    public final Object invoke() {
        return this.context.getTranslator().translate(TextKey.EMPTY_SEARCH_MESSAGE_FILTERED);
    }
}
