/*
 * Runs a Room query inside a transaction and returns the first column of its first row as an
 * Integer. It returns null when the query has no rows or that value is SQL NULL.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class IntegerQueryCallable implements Callable {
    public final ArticleDaoImpl dao;
    public final RoomSQLiteQuery query;

    public IntegerQueryCallable(ArticleDaoImpl articleDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDaoImpl;
        this.query = roomSQLiteQuery;
    }

    public final Object call() {
        Integer num = null;
        this.dao.database.beginTransaction();
        try {
            Cursor query2 = DBUtil.query(this.dao.database, this.query, false);
            try {
                if (query2.moveToFirst()) {
                    if (!query2.isNull(0)) {
                        num = Integer.valueOf(query2.getInt(0));
                    }
                }
                this.dao.database.setTransactionSuccessful();
                return num;
            } finally {
                // The cursor is closed and the query released before the transaction ends, even
                // when reading throws.
                query2.close();
                this.query.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
