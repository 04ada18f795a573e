// Stands for kotlin.collections.EmptyMap (INSTANCE as s; the class itself is not public, so via MapsKt.emptyMap()).
package rh;

import java.util.Map;

public final class w_2 {
    public static final Map s = kotlin.collections.MapsKt.emptyMap();
}
