// Stands for kotlin.collections.CollectionsKt.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns null for an empty list, and also when the first element is itself null.
     */
    public static <T> T firstOrNull(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }

    /**
     * A read-only list of the elements in iteration order.
     */
    public static <T> List<T> toImmutableList(Iterable<? extends T> iterable) { return CollectionsKt.toList(iterable); }

    public static <T> List<T> toMutableList(Iterable<? extends T> iterable) { return CollectionsKt.toMutableList(iterable); }

    /**
     * Returns the first element, throwing NoSuchElementException when there is none.
     */
    public static <T> T asNumber(Iterable<? extends T> iterable) { return CollectionsKt.first(iterable); }
}
