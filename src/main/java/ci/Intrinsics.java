// Stands for kotlin.jvm.internal.Intrinsics (members under their real names and under letter names).
package ci;

/**
 * Static entry points to Kotlin's runtime checks for Java code; b, d, f, g and n do exactly what
 * areEqual, checkNotNull, checkNotNullExpressionValue, checkNotNullParameter and
 * throwUninitializedPropertyAccessException do.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /**
     * True when both are null, otherwise first.equals(second), so a null first never reaches
     * equals.
     */
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }

    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    /**
     * Fails with an exception naming paramName when value is null, and returns normally otherwise.
     */
    public static void checkNotNullParameter(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }

    /**
     * Never returns: it always throws UninitializedPropertyAccessException naming the property.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static boolean b(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    public static void d(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }

    public static void f(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void g(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }

    /**
     * The arguments arrive reversed: the result is prefix followed by the text of suffix, so l(5,
     * "n=") gives "n=5".
     */
    public static String l(Object suffix, String prefix) { return kotlin.jvm.internal.Intrinsics.stringPlus(prefix, suffix); }

    public static void n(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
