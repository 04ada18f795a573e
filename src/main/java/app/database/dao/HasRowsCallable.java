/*
 * Runs a query and reports the first column of its first row as a Boolean: null when there is no
 * row or the value is NULL, and otherwise true for any nonzero integer.
 */
package app.database.dao;

import android.database.Cursor;

import invalidation.RoomSQLiteQuery;
import o1.DBUtil;

import java.util.concurrent.Callable;

public final class HasRowsCallable implements Callable {
    public final ArticleDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * The query is released only when this callable is finalized, not after call(), so call() can
     * run on the same query again.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        this.dao.database.c();
        Boolean bool = null;
        try {
            Cursor cursor = DBUtil.b(this.dao.database, this.query, false);
            try {
                if (cursor.moveToFirst()) {
                    Integer valueOf = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    if (valueOf != null) {
                        bool = Boolean.valueOf(valueOf.intValue() != 0);
                    }
                }
                // p() follows a completed read only, and the cursor is closed before the outer
                // finally reaches l().
                this.dao.database.p();
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.l();
        }
        return bool;
    }

    public HasRowsCallable(ArticleDaoImpl articleDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDao;
        this.query = roomSQLiteQuery;
    }
}
