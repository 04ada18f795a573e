/*
 * Zero-argument function that, on each invoke, asks the stored context's translator for the
 * SEARCH_BAR_DEFAULT_HINT text and returns it.
 */
package app.list;

import app.strings.TextKey;
import context.ContextNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchHintSupplier extends Lambda implements Function0 {
    public final ContextNode context;

    public SearchHintSupplier(ContextNode context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return context.getTranslator().translate(TextKey.SEARCH_BAR_DEFAULT_HINT);
    }
}
