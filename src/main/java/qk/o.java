// Stands for kotlin.text.StringsKt (toIntOrNull as p0).
package qk;

public final class o {
    private o() {
    }

    public static Integer p0(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }
}
