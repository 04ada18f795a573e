/*
 * Reads the first column of every result row as text, inside a transaction, and returns the values
 * as a list of Strings. The query is left unreleased by call and only released in finalize, so the
 * callable can be run more than once.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringListQuery4 implements Callable {
    public final RoomSQLiteQuery statement;
    public final ProfileDaoImpl dao;

    public StringListQuery4(ProfileDaoImpl profileDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        this.dao.db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.dao.db, this.statement, false);
            try {
                ArrayList _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    String _tmp;
                    // A NULL value is kept as a null entry, so the list length always equals the
                    // row count.
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(0);
                    }
                    String _item = _tmp;
                    _result.add(_item);
                }
                // Marked only after all rows are read; a failure skips it and endTransaction rolls
                // back.
                this.dao.db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            this.dao.db.endTransaction();
        }
    }

    // The query is released only once this callable is garbage-collected
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
