// Stands for kotlin.collections.ArraysKt.
package rh;

import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Array helpers forwarding to Kotlin's ArraysKt.
 */
public final class k_2 {
    private k_2() {
    }

    /**
     * Gives null for an empty array instead of throwing.
     */
    public static <T> T j0(T[] array) { return ArraysKt.firstOrNull(array); }

    public static <T> List<T> r0(T[] array) { return ArraysKt.toList(array); }

    /**
     * Takes the element first and the array second, the reverse of ArraysKt.contains.
     */
    public static <T> boolean g0(T element, T[] array) { return ArraysKt.contains(array, element); }

    public static <T> List<T> h0(T[] array) { return ArraysKt.filterNotNull(array); }
}
