// R8 outline of a string concatenation (String + int).
package ad;

public final class p_2 {
    public static String d(String prefix, int value) { return prefix + value; }
}
