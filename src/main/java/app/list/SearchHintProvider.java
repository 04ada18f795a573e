/*
 * Supplies the default search bar hint by translating SEARCH_BAR_DEFAULT_HINT through the channel
 * context's translator whenever invoke runs.
 */
package app.list;

import context.ChannelContext;
import context.ContextNode;
import app.strings.TextKey;

public final class SearchHintProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public SearchHintProvider(ChannelContext channelContext) {
        super(0);
        this.context = channelContext;
    }

    @Override
    public final Object invoke() {
        return this.context.getTranslator().translate(TextKey.SEARCH_BAR_DEFAULT_HINT);
    }
}
