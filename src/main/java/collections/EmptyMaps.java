// Stands for kotlin.collections.EmptyMap (the class itself is not public, so via MapsKt.emptyMap()).
package collections;

import java.util.Map;

public final class EmptyMaps {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
