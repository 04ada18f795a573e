// Stands for kotlin.collections.MapsKt.
package rh;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Two identical entry points to Kotlin's read-only mapOf, so callers can use either name.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    /**
     * When pairs repeat a key, the last pair's value wins.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> f0(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }
}
