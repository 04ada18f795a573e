// com.google.android.gms.common.internal.Objects.equal (same as java.util.Objects.equals)
package b5;

public final class m_2 {
    public static boolean a(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
