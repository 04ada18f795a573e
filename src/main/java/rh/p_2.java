// Stands for kotlin.collections.CollectionsKt (MutableCollections addAll).
package rh;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * Adds elements to a collection through Kotlin's addAll; both return true only if the collection
 * changed.
 */
public final class p_2 {
    private p_2() {
    }

    /**
     * Elements come first here, while l0 takes the collection first.
     */
    public static <T> boolean k0(Iterable<? extends T> elements, Collection<? super T> collection) { return CollectionsKt.addAll(collection, elements); }

    public static <T> boolean l0(Collection<? super T> collection, T[] elements) { return CollectionsKt.addAll(collection, elements); }
}
