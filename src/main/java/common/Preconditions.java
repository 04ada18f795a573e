// Stands for kotlin.jvm.internal.Intrinsics.checkNotNull.
package common;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Throws NullPointerException when value is null and otherwise does nothing.
     */
    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
}
