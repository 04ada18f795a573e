/*
 * Reads the first column of each row of a query into a list of Long, keeping SQL NULL as a null
 * element. The reads run between the dao database's c and l calls.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class IdListQuery implements Callable {
    public final ContentNotificationDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public IdListQuery(ContentNotificationDaoImpl idLookupDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = idLookupDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        this.dao.database.c();
        try {
            Cursor cursor = o1.c_2.b(this.dao.database, this.query, false);
            try {
                // An empty result yields an empty list, not null.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Long id = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
                    arrayList.add(id);
                }
                // p is reached only after every row has been read. If reading throws, the cursor
                // is still closed, the query is still released and l still runs.
                this.dao.database.p();
                return arrayList;
            } finally {
                // query.release() runs after every call, right after the cursor closes, not from
                // finalize as in the other queries.
                cursor.close();
                this.query.release();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
