// Stands for kotlin.text.StringsKt (contains, indexOf, lastIndexOf, split).
package qk;

import java.util.List;
import kotlin.text.StringsKt;

public final class t_2 {
    private t_2() {
    }

    public static boolean C0(CharSequence text, CharSequence other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }

    // mask: the defaults bits of indexOf (2 startIndex, 4 ignoreCase).
    public static int I0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) { return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase); }

    // mask: the defaults bits of lastIndexOf (2 startIndex, 4 ignoreCase).
    public static int L0(CharSequence text, String string, int mask) { return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false); }

    public static List<String> T0(CharSequence text, String[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }
}
