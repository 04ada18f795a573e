/*
 * Runs a query and returns the first column of every row as a list of strings, keeping NULL values
 * as null entries, with the query released only when this callable is finalized.
 */
package app.database.dao;

import android.database.Cursor;

import invalidation.RoomSQLiteQuery;
import o1.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringListCallable2 implements Callable {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        ArrayList result;
        this.dao.db.c();
        try {
            Cursor cursor = DBUtil.b(this.dao.db, this.query, false);
            try {
                // An empty result gives an empty list; rows x, NULL and y give the list x, null,
                // y.
                result = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
                // p() runs only after every row was read, while l() runs on every exit.
                this.dao.db.p();
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.db.l();
        }
        return result;
    }

    public StringListCallable2(ProfileDaoImpl profileDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao;
        this.query = roomSQLiteQuery;
    }
}
