/*
 * Shared INSTANCE whose invoke builds a new LocalImageResource for empty_search.png, with a null
 * first argument, each call.
 */
package app.list;

import app.theme2.LocalImageResource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchImageSupplier extends Lambda implements Function0 {
    public static final SearchImageSupplier INSTANCE = new SearchImageSupplier();

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_search.png");
    }

    public SearchImageSupplier() {
        super(0);
    }
}
