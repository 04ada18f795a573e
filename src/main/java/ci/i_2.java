// Stands for kotlin.jvm.internal.Intrinsics (members under letter names).
package ci;

import kotlin.jvm.internal.Intrinsics;

/**
 * The same letter-named Kotlin check forwarders as ci.Intrinsics, plus a, which compares a boxed
 * Double with a double.
 */
public final class i_2 {
    private i_2() {
    }

    /**
     * A null first is never equal, whatever second is.
     */
    public static boolean a(Double first, double second) { return Intrinsics.areEqual(first, second); }

    public static boolean b(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void d(Object value) { Intrinsics.checkNotNull(value); }

    public static void f(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void g(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    /**
     * The arguments are reversed: l("x", "id=") gives "id=x".
     */
    public static String l(Object suffix, String prefix) { return Intrinsics.stringPlus(prefix, suffix); }

    /**
     * Always throws and never returns.
     */
    public static void n(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
