/*
 * Zero-argument function built from a RootContext, stored as a ContextNode, that translates
 * EMPTY_DETAIL_VIEW_TITLE through that context's translator each time it is invoked.
 */
package app.list;

import app.strings.TextKey;
import context.ContextNode;
import context.RootContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailViewTitleSupplier extends Lambda implements Function0 {
    public final ContextNode context;

    public DetailViewTitleSupplier(RootContext context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return this.context.getTranslator().translate(TextKey.EMPTY_DETAIL_VIEW_TITLE);
    }
}
