// Stands for kotlin.collections.CollectionsKt (collectionSizeOrDefault, union).
package rh;

import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    /**
     * Returns the size when the iterable is a Collection, otherwise defaultSize, so a plain
     * Iterable given 10 yields 10.
     */
    public static <T> int f0(Iterable<? extends T> iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }

    /**
     * A set of this iterable's elements, followed by those of other not already present.
     */
    public static <T> Set<T> h0(Iterable<? extends T> iterable, Iterable<? extends T> other) { return CollectionsKt.union(iterable, other); }
}
