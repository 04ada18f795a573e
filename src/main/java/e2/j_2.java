// Merged: R8 string-concatenation outline (b) and the app's background-colour binding adapter (c).
package e2;

import android.view.View;

public final class j_2 {
    public static String b(String a, Object b, String c, Object d) { return a + b + c + d; }
    public static void c(int color, View view) { view.setBackgroundColor(color); }
}
