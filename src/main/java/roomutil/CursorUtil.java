// Stands for androidx.room.util.CursorUtil (called both by letter and by real name).
package roomutil;

import android.database.Cursor;

/**
 * Column lookups on a Cursor through Room's CursorUtil; b and getColumnIndexOrThrow make the same
 * call.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static int b(Cursor c, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, name);
    }

    /**
     * Throws IllegalArgumentException when the column is missing, whereas getColumnIndex returns
     * -1.
     */
    public static int getColumnIndexOrThrow(Cursor c, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, name);
    }

    public static int getColumnIndex(Cursor c, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(c, name);
    }
}
