/*
 * Runs a query whose first column of the first row is a nullable int, and returns it boxed, or
 * null when there are no rows or the value is NULL. The read sits between database c() and l()
 * calls, and p() is called only after the value is read.
 */
package app.database.dao;

import android.database.Cursor;

public final class NullableIntQuery implements java.util.concurrent.Callable {
    public final androidx.room.RoomSQLiteQuery query;
    public final SourceDao dao;

    public NullableIntQuery(SourceDao dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        this.dao.database.c();

        Object result;
        Cursor cursor;
        try {
            cursor = o1.c_2.b(this.dao.database, this.query, false);

            Object value;
            try {
                boolean empty;
                found:
                {
                    // The labeled block sets empty to false only when a first row exists and
                    // column 0 is not NULL; an empty cursor and a NULL value both give empty =
                    // true.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            empty = false;
                            break found;
                        }
                    }

                    empty = true;
                }

                value = null;
                // getInt runs only when a value exists, so both cases return null rather than 0.
                if (!empty) {
                    value = cursor.getInt(0);
                }

                // Skipped if reading throws, while the finally blocks still close the cursor,
                // release the query and call l().
                this.dao.database.p();
            } finally {
                cursor.close();
                this.query.release();
            }

            result = value;
        } finally {
            this.dao.database.l();
        }

        return result;
    }
}
