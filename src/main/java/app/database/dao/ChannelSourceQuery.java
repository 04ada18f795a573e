/*
 * Looks up a single channel-source link with the stored query inside a transaction and returns it,
 * or null when the query yields no row. Only the first row is read; any further rows are ignored.
 * The cursor is closed and the query released before the transaction ends.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.channel.ChannelSource;

import java.util.concurrent.Callable;

public final class ChannelSourceQuery implements Callable {
    public final SourceDao dao;
    public final RoomSQLiteQuery statement;

    public ChannelSourceQuery(SourceDao sourceDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sourceDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();

        ChannelSource _found;
        try {
            Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);

            try {
                int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
                int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                int _cursorIndexOfChannelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCategory");
                ChannelSource _result = null;
                // moveToFirst is false on an empty result, leaving _result null, which call then
                // returns as its answer.
                if (_cursor.moveToFirst()) {
                    long _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                    long _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                    int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                    String _tmp;
                    if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfChannelCategory);
                    }

                    // Category is passed first, then channelId, sourceId and sort.
                    _result = new ChannelSource(_tmp, _tmpChannelId, _tmpSourceId, _tmpSort);
                }

                // Marked successful even for a null result; a thrown lookup or conversion skips
                // it, so endTransaction rolls back.
                this.dao.database.setTransactionSuccessful();
                _found = _result;
            } finally {
                _cursor.close();
                // Release runs in the inner finally, so this callable can serve one call only.
                this.statement.release();
            }

            return _found;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
