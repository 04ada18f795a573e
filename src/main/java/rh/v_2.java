// Stands for kotlin.collections.EmptyList (INSTANCE as s).
package rh;

import kotlin.collections.EmptyList;

public final class v_2 {
    public static final EmptyList s = EmptyList.INSTANCE;
}
