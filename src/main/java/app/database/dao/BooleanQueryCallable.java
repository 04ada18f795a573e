/*
 * Runs a Room query inside a transaction and turns the first column of the first row into a
 * Boolean: zero gives false and any other integer gives true. It returns null when the query has
 * no rows or that value is SQL NULL.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable implements Callable {
    public final ProfileDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BooleanQueryCallable(ProfileDaoImpl profileDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDaoImpl;
        this.query = roomSQLiteQuery;
    }

    public final Object call() {
        // Stays null unless a first row exists with a non-null first column.
        Boolean bool = null;
        this.dao.db.beginTransaction();
        try {
            Cursor query2 = DBUtil.query(this.dao.db, this.query, false);
            try {
                if (query2.moveToFirst()) {
                    Integer valueOf = query2.isNull(0) ? null : Integer.valueOf(query2.getInt(0));
                    if (valueOf != null) {
                        bool = valueOf.intValue() != 0;
                    }
                }
                this.dao.db.setTransactionSuccessful();
                return bool;
            } finally {
                query2.close();
                this.query.release();
            }
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
