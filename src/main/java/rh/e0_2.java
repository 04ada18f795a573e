// Stands for kotlin.collections.MapsKt.
package rh;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Forwards to Kotlin map builders and converters; on a repeated key the later pair wins.
 */
public final class e0_2 {
    private e0_2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> f0(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }

    /**
     * Gives a map the caller may keep adding to.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> g0(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mutableMapOf(pairs); }

    /**
     * The cast throws ClassCastException if toMutableMap returns a map that is not a
     * LinkedHashMap.
     */
    public static <K, V> LinkedHashMap<K, V> l0(Map<? extends K, ? extends V> map) { return (LinkedHashMap<K, V>) MapsKt.toMutableMap(map); }

    public static <K, V> Map<K, V> i0(Iterable<? extends Pair<? extends K, ? extends V>> pairs) { return MapsKt.toMap(pairs); }
}
