/*
 * Runs one query and turns the first column of its first row into a Boolean, closing the cursor
 * and releasing the query in finally blocks, with database.c() called before the read and l()
 * after it on every exit.
 */
package app.database.dao;

import android.database.Cursor;

import invalidation.RoomSQLiteQuery;
import o1.DBUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable3 implements Callable {
    public final ArticleDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    @Override
    public final Object call() {
        this.dao.database.c();
        Boolean bool = null;
        try {
            Cursor cursor = DBUtil.b(this.dao.database, this.query, false);
            try {
                // No row, or a NULL value, gives null; otherwise any nonzero integer gives true,
                // so 0 gives false and 3 gives true.
                if (cursor.moveToFirst()) {
                    Integer valueOf = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    if (valueOf != null) {
                        bool = Boolean.valueOf(valueOf.intValue() != 0);
                    }
                }
                // p() is reached only when reading finished without an exception, while the outer
                // finally still reaches l() when it did not.
                this.dao.database.p();
            } finally {
                cursor.close();
                this.query.release();
            }
        } finally {
            this.dao.database.l();
        }
        return bool;
    }

    public BooleanQueryCallable3(ArticleDaoImpl dao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }
}
