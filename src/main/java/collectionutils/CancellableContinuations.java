// Stands for kotlin.collections.CollectionsKt (the name is misleading).
package collectionutils;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection helpers for Java callers.
 */
public final class CancellableContinuations {
    private CancellableContinuations() {
    }

    /**
     * Always throws ArithmeticException and never returns.
     */
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }

    /**
     * A read-only list of the elements in their given order.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return CollectionsKt.listOf(elements); }

    /**
     * A fixed-size list view over the array: writes through set show in the array, and the other
     * way round.
     */
    public static <T> List<T> asList(T[] array) { return kotlin.collections.ArraysKt.asList(array); }
}
