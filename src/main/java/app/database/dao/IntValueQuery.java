/*
 * Runs a prepared single-value query for ContentNotificationDaoImpl and returns the first column
 * of the first row as an Integer, or null when there is no row or that value is null.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class IntValueQuery implements Callable<Integer> {
    public final ContentNotificationDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public IntValueQuery(ContentNotificationDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Integer call() {
        this.dao.database.c();
        Integer result = null;
        try {
            Cursor cursor = o1.c_2.b(this.dao.database, this.statement, false);
            try {
                // Only the first row is read; for example, rows 5 and 7 give 5, and no rows give
                // null, not 0.
                if (cursor.moveToFirst()) {
                    if (!cursor.isNull(0)) {
                        result = cursor.getInt(0);
                    }
                }
                this.dao.database.p();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
