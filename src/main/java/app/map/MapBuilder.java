// Stands for kotlin.collections.MapsKt (only its members; the other members called on this name are not kotlin-stdlib).
package app.map;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapBuilder {
    private MapBuilder() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }
}
