// Stands for androidx.room.util.DBUtil (called both by letter and by real name).
package o1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DBUtil {
    private DBUtil() {
    }

    /**
     * Runs the query with no cancellation signal; with maybeCopy true, Room may copy the rows into
     * an in-memory cursor before returning it.
     */
    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, (CancellationSignal) null);
    }

    /**
     * Does exactly the same as b, so callers can use either name.
     */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, (CancellationSignal) null);
    }
}
