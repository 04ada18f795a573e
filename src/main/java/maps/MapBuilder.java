// Stands for kotlin.collections.MapsKt.
package maps;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Java-callable wrappers over Kotlin's map helpers, each passing its argument straight through.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    /**
     * toMutableMap returns a new mutable copy, whereas toMap below returns a read-only one.
     */
    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) { return MapsKt.toMutableMap(map); }

    /**
     * singletonMap builds a one-entry map from a Kotlin Pair.
     */
    public static <K, V> Map<K, V> singletonMap(Pair<? extends K, ? extends V> pair) { return MapsKt.mapOf(pair); }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) { return MapsKt.toMap(map); }

    /**
     * With repeated keys, mapOf keeps the last pair's value; for example pairs a to 1 and a to 2
     * give a map with a mapped to 2.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }
}
