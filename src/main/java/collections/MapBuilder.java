// Stands for kotlin.collections.MapsKt.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Java-callable forwarders to Kotlin's map builders; in each one that takes pairs, the last pair
 * wins when keys repeat.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    /**
     * Insertion-ordered and mutable; no pairs gives an empty map.
     */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> linkedMapOf(Pair<? extends K, ? extends V>... pairs) { return MapsKt.linkedMapOf(pairs); }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }

    /**
     * Same call as mapOf: a read-only map in pair order, empty when no pairs are given.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> fromPairs(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }

    /**
     * A new mutable map for each call, so callers may add to it.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> mutableMapOf(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mutableMapOf(pairs); }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) { return MapsKt.toMap(map); }

    /**
     * Read-only, with the order following the iterable.
     */
    public static <K, V> Map<K, V> toMapFromPairs(Iterable<? extends Pair<? extends K, ? extends V>> pairs) { return MapsKt.toMap(pairs); }
}
