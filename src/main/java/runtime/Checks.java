// Stands for kotlin.jvm.internal.Intrinsics under the names the settings code calls it by.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    /** prefix followed by the value's text (stringPlus). */
    public static String prefixed(Object value, String prefix) { return Intrinsics.stringPlus(prefix, value); }

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
