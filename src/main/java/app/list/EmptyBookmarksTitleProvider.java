/*
 * Supplies the empty-bookmarks title by translating EMPTY_BOOKMARKS_TITLE through the channel
 * context's translator, stored as a ContextNode, on each invoke.
 */
package app.list;

import context.ChannelContext;
import context.ContextNode;
import app.strings.TextKey;

public final class EmptyBookmarksTitleProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public final ContextNode context;

    public EmptyBookmarksTitleProvider(ChannelContext channelContext) {
        super(0);
        this.context = channelContext;
    }

    @Override
    public final Object invoke() {
        return this.context.getTranslator().translate(TextKey.EMPTY_BOOKMARKS_TITLE);
    }
}
