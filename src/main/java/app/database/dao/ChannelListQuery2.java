/*
 * Runs one stored channel query on demand and turns every result row into a Channel, returning
 * them as a list. The DAO supplies the database and the stored query supplies the SQL. call reads
 * the cursor row by row without opening a transaction. The query object is released when call
 * ends, whether it returns or throws, so each instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.article.Channel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChannelListQuery2 implements Callable {
    public final ArticleDao3 dao;
    /**
     * Owned by this callable from construction on and released at the end of call, so it must not
     * be shared with another query.
     */
    public final RoomSQLiteQuery statement;

    public ChannelListQuery2(ArticleDao3 articleDao3, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDao3;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);

        ArrayList _result;
        try {
            // Each lookup throws if the result set lacks the named column, so a query whose
            // projection drops any of these names fails before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "root");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            int _cursorIndexOfUserSort = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sort");
            int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
            int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStart");
            int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEnd");
            int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
            int _cursorIndexOfSort2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            // Sized to the cursor's row count so adding rows never grows the list; an empty result
            // gives an empty list, not null.
            ArrayList _result2 = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
                String _tmpCategory;
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // Text columns keep SQL NULL as Java null rather than an empty string.
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }

                String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }

                String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }

                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }

                // root is stored as an integer and any nonzero value counts as true, so 1 and 2
                // both give true and only 0 gives false.
                int _tmp_1 = _cursor.getInt(_cursorIndexOfRoot);
                boolean _tmpRoot = _tmp_1 != 0;
                // sort and user_sort are read as plain ints, without a null check.
                int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                int _tmpUserSort = _cursor.getInt(_cursorIndexOfUserSort);
                String _tmpChecksum;
                if (_cursor.isNull(_cursorIndexOfChecksum)) {
                    _tmpChecksum = null;
                } else {
                    _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
                }

                String _tmpEventStart;
                if (_cursor.isNull(_cursorIndexOfEventStart)) {
                    _tmpEventStart = null;
                } else {
                    _tmpEventStart = _cursor.getString(_cursorIndexOfEventStart);
                }

                String _tmpEventEnd;
                if (_cursor.isNull(_cursorIndexOfEventEnd)) {
                    _tmpEventEnd = null;
                } else {
                    _tmpEventEnd = _cursor.getString(_cursorIndexOfEventEnd);
                }

                String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }

                // The second "sort" column is read but not used
                _cursor.getInt(_cursorIndexOfSort2);
                // following is converted the same way as root, with nonzero meaning true.
                Channel _item = new Channel(_tmpId, _tmpCategory, _tmpType, _tmpInfo, _tmpTitle, _tmpRoot, _tmpSort, _tmpUserSort, _tmpChecksum, _tmpEventStart, _tmpEventEnd, _tmpLanguage, _cursor.getInt(_cursorIndexOfFollowing) != 0);
                _result2.add(_item);
            }

            _result = _result2;
        } finally {
            // Closing the cursor and releasing the query both sit in finally, so they run even
            // when a column lookup or a row conversion throws.
            _cursor.close();
            this.statement.release();
        }

        return _result;
    }
}
