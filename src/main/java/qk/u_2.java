// Stands for kotlin.text.StringsKt (take as e1).
package qk;

public final class u_2 {
    private u_2() {
    }

    public static String e1(int n, String text) { return kotlin.text.StringsKt.take(text, n); }
}
