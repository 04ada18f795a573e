/*
 * Returns the first column of the first row as an Integer, or null when there are no rows or that
 * value is null. The read happens between the db's c() and l(), and p() is called before
 * returning.
 */
package app.database.dao;

import android.database.Cursor;

import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQuery2 implements Callable<Integer> {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public FirstIntQuery2(ProfileDaoImpl profileDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() {
        Integer result;
        RoomDatabase roomDatabase = this.dao.db;
        roomDatabase.c();
        try {
            RoomDatabase database = this.dao.db;
            androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
            result = null;
            Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false);
            try {
                // Both conditions must hold: an empty result and a NULL in column 0 each leave
                // result as null.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    result = Integer.valueOf(cursor.getInt(0));
                }
                this.dao.db.p();
                return result;
            } finally {
                // Only the cursor is closed here. The query is released in finalize instead, so
                // repeated calls to call() reuse the same query object.
                cursor.close();
            }
        } finally {
            roomDatabase.l();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
