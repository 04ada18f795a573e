/*
 * Reads one nullable long from the first column of the first result row inside a transaction. The
 * query object is not released by call, so the callable can run more than once; release waits for
 * finalize.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIdQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final ArticleDaoImpl dao;

    public FirstIdQuery(ArticleDaoImpl articleDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
            try {
                Long l = null;
                // No rows, or a NULL in column 0, both yield null; a stored 42 yields Long 42.
                if (_cursor.moveToFirst()) {
                    if (!_cursor.isNull(0)) {
                        l = Long.valueOf(_cursor.getLong(0));
                    }
                }
                // Not reached if the read throws, so endTransaction then rolls back.
                this.dao.database.setTransactionSuccessful();
                return l;
            } finally {
                _cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    // The query is released only once this callable is garbage-collected
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
