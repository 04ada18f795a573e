// Stands for androidx.room.util.CursorUtil.
package o1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    /**
     * Throws IllegalArgumentException when the cursor has no column with this name.
     */
    public static int b(Cursor c, String name) {
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }

    /**
     * Returns -1 instead of throwing when the column is missing.
     */
    public static int a(Cursor c, String name) {
        return CursorUtil.getColumnIndex(c, name);
    }
}
