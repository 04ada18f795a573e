// Stands for R8's helpers for unboxed enums (ordinal + 1, 0 = null): the not-null check of kotlin.jvm.internal.Intrinsics, and the name of the carousel page control type.
package ci;

public final class h_2 {
    private h_2() {
    }

    public static void d(int value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value == 0 ? null : value, paramName); }

    // Page control types: 1 draws dots, 2 draws line segments.
    public static String b(int value) { return value == 1 ? "dots" : value == 2 ? "lines" : null; }
}
