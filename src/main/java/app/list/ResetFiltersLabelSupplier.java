/*
 * Zero-argument function that, on each invoke, asks the stored context's translator for the
 * SEARCH_RESET_FILTERS text and returns it as an Object.
 */
package app.list;

import app.strings.TextKey;
import context.ContextNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFiltersLabelSupplier extends Lambda implements Function0 {
    public final ContextNode context;

    public ResetFiltersLabelSupplier(ContextNode context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return context.getTranslator().translate(TextKey.SEARCH_RESET_FILTERS);
    }
}
