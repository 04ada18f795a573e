// Stands for kotlin.collections.CollectionsKt.
package rh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers forwarding to Kotlin's CollectionsKt; C0 fills left-out joinToString
 * arguments from the mask bits, so mask 1 uses ", " as the separator.
 */
public final class t_2 {
    private t_2() {
    }

    /**
     * Throws NoSuchElementException on an empty iterable; w0 returns null instead.
     */
    public static <T> T u0(Iterable<? extends T> iterable) { return CollectionsKt.first(iterable); }

    public static <T> T w0(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }

    /**
     * The index comes first; an index outside the list gives null rather than an exception.
     */
    public static <T> T x0(int index, List<? extends T> list) { return CollectionsKt.getOrNull(list, index); }

    /**
     * Throws NoSuchElementException when the iterable is empty.
     */
    public static <T> T D0(Iterable<? extends T> iterable) { return CollectionsKt.last(iterable); }

    // mask: the defaults bits of joinToString (1 separator, 2 prefix, 4 postfix, 32 transform).
    public static <T> String C0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) { return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }

    /**
     * The cast throws ClassCastException if plus returns a List that is not an ArrayList; L0 has
     * the same cast.
     */
    public static <T> ArrayList<T> K0(Iterable<? extends T> iterable, Iterable<? extends T> elements) { return (ArrayList<T>) CollectionsKt.plus(iterable, elements); }

    public static <T> ArrayList<T> L0(Collection<? extends T> collection, T element) { return (ArrayList<T>) CollectionsKt.plus(collection, element); }

    /**
     * Returns a new list in which elements that compare equal keep their order.
     */
    public static <T> List<T> T0(Iterable<? extends T> iterable, Comparator<? super T> comparator) { return CollectionsKt.sortedWith(iterable, comparator); }

    /**
     * A negative n throws IllegalArgumentException; an n beyond the size returns all elements.
     */
    public static <T> List<T> U0(Iterable<? extends T> iterable, int n) { return CollectionsKt.take(iterable, n); }

    public static <T> List<T> Y0(Iterable<? extends T> iterable) { return CollectionsKt.toList(iterable); }

    public static <T> List<T> Z0(Collection<? extends T> collection) { return CollectionsKt.toMutableList(collection); }

    /**
     * Keeps first-seen order and drops duplicates.
     */
    public static <T> Set<T> c1(Iterable<? extends T> iterable) { return CollectionsKt.toSet(iterable); }

    public static <T> List<T> p0(Iterable<? extends T> iterable) { return CollectionsKt.filterNotNull(iterable); }

    /**
     * The elements of iterable also found in other, in iterable's order.
     */
    public static <T> Set<T> y0(Iterable<? extends T> iterable, Iterable<? extends T> other) { return CollectionsKt.intersect(iterable, other); }
}
