/*
 * Returns, for ConversationDao, the integer in the first column of the first row of a prepared
 * query, or null for an empty result or a null value.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class IntValueQueryAlt implements Callable<Integer> {
    public final ConversationDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public IntValueQueryAlt(ConversationDao dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Release happens here rather than in call, so call may be repeated on the same bound
        // statement.
        this.statement.release();
    }

    @Override
    public final Integer call() {
        this.dao.database.c();
        Integer result = null;
        try {
            Cursor cursor = o1.c_2.b(this.dao.database, this.statement, false);
            try {
                if (cursor.moveToFirst()) {
                    if (!cursor.isNull(0)) {
                        result = cursor.getInt(0);
                    }
                }
                this.dao.database.p();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
