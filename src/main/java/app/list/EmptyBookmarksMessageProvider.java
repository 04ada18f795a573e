/*
 * Supplies the empty-bookmarks message by translating EMPTY_BOOKMARKS_MESSAGE through the channel
 * context's translator. That context is stored as a plain ContextNode.
 */
package app.list;

import context.ChannelContext;
import context.ContextNode;
import app.strings.TextKey;

public final class EmptyBookmarksMessageProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public EmptyBookmarksMessageProvider(ChannelContext channelContext) {
        super(0);
        this.context = channelContext;
    }

    @Override
    public final Object invoke() {
        return context.getTranslator().translate(TextKey.EMPTY_BOOKMARKS_MESSAGE);
    }
}
