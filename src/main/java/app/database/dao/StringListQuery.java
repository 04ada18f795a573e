/*
 * Reads the first column of each row of a query into a list of String, keeping SQL NULL as a null
 * element, and returns an empty list when there are no rows. The reads run between the dao
 * database's c and l calls, with p called only after every row has been read. The cursor is closed
 * in every case, while the query is kept for further calls.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringListQuery implements Callable {
    public final ContentNotificationDaoImpl database;
    public final androidx.room.RoomSQLiteQuery query;

    public StringListQuery(ContentNotificationDaoImpl contactDao2, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.database = contactDao2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        this.database.database.c();
        try {
            Cursor cursor = o1.c_2.b(this.database.database, this.query, false);
            try {
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.isNull(0) ? null : cursor.getString(0);
                    arrayList.add(string);
                }
                this.database.database.p();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            this.database.database.l();
        }
    }

    /**
     * query.release() runs only from finalize, not after each call.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
