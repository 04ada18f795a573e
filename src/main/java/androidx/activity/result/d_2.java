// Stands for R8 outlines merged into one class: StringBuilder appends (toString helpers, Room query builders), Room's TableInfo column map step and the app's background-colour binding adapter.
package androidx.activity.result;

import android.view.View;

import java.util.HashSet;
import java.util.Map;

public final class d_2 {
    private d_2() {
    }

    public static String b(StringBuilder builder, Object value, char last) {
        return builder.append(value).append(last).toString();
    }

    public static StringBuilder c(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /** Puts the last column of a table into its column map and makes the foreign key set of the given size. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static HashSet d(Map columns, String name, Object column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }

    /** Binding adapter: paints the view (a divider, separator or background) in the given colour. */
    public static void e(int color, View view) {
        view.setBackgroundColor(color);
    }

    /** The JSON "type" code of a quiz page type held as its ordinal + 1. */
    public static int a(int type) { return app.quiz2.QuizPageType.values()[type - 1].getValue(); }
}
