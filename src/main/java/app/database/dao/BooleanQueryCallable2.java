/*
 * Reads the first column of the first row of a profile query as a nullable Boolean, with
 * owner.db.c() called before, p() only on success and l() in a finally block. The statement is
 * released in finalize(), not in call(), so call() leaves it bound.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable2 implements Callable<Boolean> {
    public final androidx.room.RoomSQLiteQuery statement;

    public final ProfileDaoImpl owner;

    public BooleanQueryCallable2(ProfileDaoImpl owner, androidx.room.RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Boolean call() {
        owner.db.c();
        try {
            final Boolean _result;
            final Cursor _cursor = o1.c_2.b(owner.db, statement, false);
            try {
                if (_cursor.moveToFirst()) {
                    final Integer _tmp;
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(0);
                    }
                    // A missing row or a NULL column gives null, 0 gives false and any other
                    // integer gives true.
                    _result = _tmp == null ? null : _tmp != 0;
                } else {
                    _result = null;
                }
                owner.db.p();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            owner.db.l();
        }
    }
}
