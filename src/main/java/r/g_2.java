// R8 enum-unboxing helper: an unboxed enum value is its ordinal + 1 (0 stands for null).
package r;

public final class g_2 {
    // ordinal() of an unboxed enum value; 0 (null) throws NullPointerException
    public static int c(int value) { if (value == 0) throw new NullPointerException(); return value - 1; }

    // values() of an unboxed enum with n constants: 1..n
    public static int[] d(int n) { int[] values = new int[n]; for (int i = 0; i < n; i++) values[i] = i + 1; return values; }
}
