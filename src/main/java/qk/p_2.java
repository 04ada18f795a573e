// Stands for kotlin.text.StringsKt (isBlank, endsWith, startsWith, replace, capitalize).
package qk;

import kotlin.text.StringsKt;

/**
 * Static forwards to Kotlin string functions; every comparison here is case-sensitive because
 * ignoreCase is passed as false.
 */
public final class p_2 {
    private p_2() {
    }

    public static boolean u0(CharSequence text) { return StringsKt.isBlank(text); }

    public static boolean s0(String text, String suffix) { return StringsKt.endsWith(text, suffix, false); }

    public static boolean t0(String text, String prefix) { return StringsKt.startsWith(text, prefix, false); }

    /**
     * Replaces every occurrence, so y0("a-b-c", "-", "+") gives "a+b+c".
     */
    public static String y0(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }

    /**
     * Upper-cases only the first character, so "abc" becomes "Abc".
     */
    public static String r0(String text) { return StringsKt.capitalize(text); }
}
