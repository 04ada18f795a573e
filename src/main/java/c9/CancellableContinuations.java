// Stands for kotlin.collections.CollectionsKt (the name is misleading).
package c9;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CancellableContinuations {
    private CancellableContinuations() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return CollectionsKt.listOf(elements); }

    /**
     * A one-element list that cannot be changed.
     */
    public static <T> List<T> singletonList(T element) { return CollectionsKt.listOf(element); }
}
