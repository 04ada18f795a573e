// Stands for kotlin.jvm.internal.Intrinsics.checkNotNullParameter, for an unboxed enum (ordinal + 1, 0 = null).
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(int value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value == 0 ? null : value, paramName); }
}
