// Merged by R8: Guava's Strings.lenientFormat (a), and ML Kit's holder of the lazily made logger map (field a,
// locked on this class by its callers)
package p5;

import com.google.common.base.Strings;

public final class x {
    public static w_2 a;

    private x() {}

    // Strings.lenientFormat
    public static String a(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
