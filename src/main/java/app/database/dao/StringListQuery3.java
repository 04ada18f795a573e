/*
 * Runs a prepared query for ProfileDaoImpl and collects the first column of every row, in cursor
 * order, into a list of strings. Calls on db follow a fixed order: c() first, p() once the list is
 * complete, and l() on every exit.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListQuery3 implements Callable<List<String>> {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public StringListQuery3(ProfileDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<String> call() {
        this.dao.db.c();
        try {
            Cursor cursor = o1.c_2.b(this.dao.db, this.statement, false);
            try {
                // Null values are kept as null entries, so the list length always equals the row
                // count.
                ArrayList<String> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
                this.dao.db.p();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.db.l();
        }
    }
}
