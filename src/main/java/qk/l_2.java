// Stands for kotlin.text.StringsKt (trimIndent as n0).
package qk;

public final class l_2 {
    private l_2() {
    }

    public static String n0(String text) { return kotlin.text.StringsKt.trimIndent(text); }
}
