// Stands for kotlin.collections.MapsKt and kotlin.math.MathKt (merged).
package h7;

import java.util.Map;
import java.util.SortedMap;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class u0_2 {
    private u0_2() {
    }

    /**
     * Single-entry read-only map built from the pair.
     */
    public static <K, V> Map<K, V> C(Pair<? extends K, ? extends V> pair) { return MapsKt.mapOf(pair); }

    /**
     * Copies the map into a new map sorted by the keys' natural order.
     */
    public static <K extends Comparable<? super K>, V> SortedMap<K, V> P(Map<? extends K, ? extends V> map) { return MapsKt.toSortedMap(map); }

    /**
     * Rounds to the nearest int with ties going upward, so 2.5 gives 3 and -2.5 gives -2; NaN
     * throws.
     */
    public static int I(double value) { return kotlin.math.MathKt.roundToInt(value); }
}
