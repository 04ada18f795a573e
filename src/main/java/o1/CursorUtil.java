// Stands for androidx.room.util.CursorUtil (called by letter).
package o1;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int b(Cursor c, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, name);
    }
}
