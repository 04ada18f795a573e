// Stands for kotlin.text.SystemProperties (LINE_SEPARATOR as a).
package qk;

public final class v_2 {
    public static final String a = System.lineSeparator();
}
