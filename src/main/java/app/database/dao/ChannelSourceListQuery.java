/*
 * Loads every channel-source link the stored query returns, inside a transaction, and hands back a
 * list of ChannelSource objects. call opens the transaction on the DAO's database and reads
 * channelId, sourceId, sort and channelCategory from each row. It marks the transaction successful
 * only after all rows are built, and ends it last.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.channel.ChannelSource;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChannelSourceListQuery implements Callable {
    public final SourceDao dao;
    public final RoomSQLiteQuery statement;

    public ChannelSourceListQuery(SourceDao sourceDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sourceDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The transaction is opened before the query so the read sees one state of the tables; its
        // matching endTransaction runs in the outer finally.
        this.dao.database.beginTransaction();

        try {
            Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);

            ArrayList _list;
            try {
                int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
                int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                int _cursorIndexOfChannelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCategory");
                ArrayList _result = new ArrayList(_cursor.getCount());

                while(_cursor.moveToNext()) {
                    long _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                    long _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                    int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                    String _tmp;
                    if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfChannelCategory);
                    }

                    // The constructor takes the category first, then the two ids and sort, unlike
                    // the column order read above.
                    ChannelSource _item = new ChannelSource(_tmp, _tmpChannelId, _tmpSourceId, _tmpSort);
                    _result.add(_item);
                }

                // Reached only when every row converted; if anything throws earlier,
                // endTransaction runs without this mark and the transaction is rolled back.
                this.dao.database.setTransactionSuccessful();
                _list = _result;
            } finally {
                _cursor.close();
                this.statement.release();
            }

            return _list;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
