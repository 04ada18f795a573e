/*
 * Runs one stored query and returns the first column of each row as a list of strings, keeping
 * null values as null entries. The read sits between the DAO's c() and l() calls, with p() called
 * only after all rows are read. The query is released only in finalize, so repeated calls reuse
 * it.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringListCallable implements Callable {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    @Override
    public final Object call() {
        this.dao.db.c();
        try {
            Cursor cursor = o1.c_2.b(this.dao.db, this.query, false);
            try {
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
                this.dao.db.p();
                cursor.close();
                return arrayList;
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
        } finally {
            this.dao.db.l();
        }
    }

    public StringListCallable(ProfileDaoImpl profileDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
