// Stands for androidx.room.util.DBUtil.
package o1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    private c_2() {
    }

    /**
     * Same query path as DBUtil.b: no cancellation signal, and maybeCopy decides whether Room may
     * copy the rows.
     */
    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, (CancellationSignal) null);
    }

    /**
     * Removes the triggers Room adds to keep FTS tables in step with their content tables, so the
     * tables can be dropped or rebuilt.
     */
    public static void a(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
