/*
 * Runs a query and collects the first column of every row as a string. The query is released only
 * in finalize, so call can be run more than once on the same instance.
 */
package app.database.dao;

import android.database.Cursor;

import invalidation.b0_2;
import o1.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListQuery5 implements Callable<List<String>> {
    public final androidx.room.RoomSQLiteQuery query;
    public final ProfileDaoImpl dao;

    public StringListQuery5(ProfileDaoImpl profileDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<String> call() throws Exception {
        // db.c() comes before the read, db.p() only once the list is built, and db.l() in the
        // finally in every case.
        this.dao.db.c();
        try {
            Cursor cursor = c_2.b(this.dao.db, this.query, false);
            try {
                // The list is presized to the row count; an empty result gives an empty list.
                ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A NULL value is kept as a null entry rather than skipped, so the list length
                    // always equals the row count.
                    arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
                this.dao.db.p();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.db.l();
        }
    }
}
