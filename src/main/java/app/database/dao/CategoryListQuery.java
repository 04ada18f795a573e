/*
 * Maps each row of a source query to a Source built from id, title, kind and rawType, and returns
 * the rows as a list. call() calls dao.database.c() first, calls p() only after every row is
 * mapped, and calls l() in the outer finally block. That means l() runs even when the query or the
 * mapping throws, while p() is then skipped. Cursor closing and statement release sit in the inner
 * finally block, so both happen before l().
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.article.Source;

public final class CategoryListQuery implements Callable<List<Source>> {
    public final androidx.room.RoomSQLiteQuery statement;

    public final SourceDao dao;

    public CategoryListQuery(SourceDao dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<Source> call() {
        dao.database.c();
        try {
            final Cursor _cursor = o1.c_2.b(dao.database, statement, false);
            try {
                final int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
                final int _cursorIndexOfTitle = o1.b_2.b(_cursor, "title");
                final int _cursorIndexOfKind = o1.b_2.b(_cursor, "kind");
                final int _cursorIndexOfRawType = o1.b_2.b(_cursor, "rawType");
                // A query with no rows yields an empty list.
                final ArrayList<Source> _result = new ArrayList<Source>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Source _item;
                    final long _tmpId;
                    // id is read without an isNull check; the three text columns may be null.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpKind;
                    if (_cursor.isNull(_cursorIndexOfKind)) {
                        _tmpKind = null;
                    } else {
                        _tmpKind = _cursor.getString(_cursorIndexOfKind);
                    }
                    final String _tmpRawType;
                    if (_cursor.isNull(_cursorIndexOfRawType)) {
                        _tmpRawType = null;
                    } else {
                        _tmpRawType = _cursor.getString(_cursorIndexOfRawType);
                    }
                    _item = new Source(_tmpId,_tmpTitle,_tmpKind,_tmpRawType);
                    _result.add(_item);
                }
                dao.database.p();
                return _result;
            } finally {
                _cursor.close();
                statement.release();
            }
        } finally {
            dao.database.l();
        }
    }
}
