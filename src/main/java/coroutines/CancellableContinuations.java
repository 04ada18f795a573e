// Stands for kotlin.collections.CollectionsKt (the name is misleading).
package coroutines;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CancellableContinuations {
    private CancellableContinuations() {
    }

    /**
     * Returns a one-element read-only list.
     */
    public static <T> List<T> singletonList(T element) { return CollectionsKt.listOf(element); }

    /**
     * The varargs array passes straight through; zero elements give an empty list.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return CollectionsKt.listOf(elements); }

    /**
     * Unlike listOf, returns a mutable ArrayList copy of the elements.
     */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) { return CollectionsKt.arrayListOf(elements); }
}
