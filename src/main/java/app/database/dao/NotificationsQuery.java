/*
 * Runs the stored notification query within a transaction and maps every row to a
 * ContentNotificationEntity, collected into a list. Rows go through the same steps in order: the
 * id, the type text through e0, cdate through DateConverter, the nullable channel and article ids,
 * the read flag, two JSON columns through JsonConverter, and the count. Success is marked only
 * after the loop. The cursor close and query release happen in the inner finally, and
 * endTransaction in the outer.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.article.ContentNotificationEntity;
import dates.DateConverter;
import app.database.converter.JsonConverter;
import app.notification.article.NotificationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

public final class NotificationsQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final ContentNotificationDaoImpl dao;

    public NotificationsQuery(ContentNotificationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Opening the transaction before the query keeps the reads and the success mark in one
        // unit that endTransaction closes.
        this.dao.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
            try {
                // Missing any of these nine columns makes the lookup throw before rows are read.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfCdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cdate");
                int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
                int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "read_status");
                int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                int _cursorIndexOfAggregation = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation");
                int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                // Capacity equals the row count, and zero rows give an empty list.
                ArrayList _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    Long _tmpArticleId;
                    Long _tmpChannelId;
                    String _tmpTypeValue;
                    String _tmpCdateValue;
                    long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpTypeValue = null;
                    } else {
                        _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
                    }
                    NotificationType _tmpType = androidx.lifecycle.a1_2.e0(_tmpTypeValue);
                    if (_cursor.isNull(_cursorIndexOfCdate)) {
                        _tmpCdateValue = null;
                    } else {
                        _tmpCdateValue = _cursor.getString(_cursorIndexOfCdate);
                    }
                    Date _tmpCdate = DateConverter.toDate(_tmpCdateValue);
                    // NULL channel or article ids become null Longs, so a real id of 0 and a
                    // missing one stay distinguishable.
                    if (_cursor.isNull(_cursorIndexOfChannelId)) {
                        _tmpChannelId = null;
                    } else {
                        _tmpChannelId = Long.valueOf(_cursor.getLong(_cursorIndexOfChannelId));
                    }
                    if (_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = Long.valueOf(_cursor.getLong(_cursorIndexOfArticleId));
                    }
                    // Any nonzero read_status, such as 1, gives true.
                    int _tmp = _cursor.getInt(_cursorIndexOfReadStatus);
                    boolean _tmpReadStatus = _tmp != 0;
                    // Both JSON columns go to JsonConverter.toMap, with null passed for a NULL
                    // column.
                    String _tmpDataValue = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
                    Map _tmpData = JsonConverter.toMap(_tmpDataValue);
                    String _tmpAggregationValue = _cursor.isNull(_cursorIndexOfAggregation) ? null : _cursor.getString(_cursorIndexOfAggregation);
                    Map _tmpAggregation = JsonConverter.toMap(_tmpAggregationValue);
                    int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                    ContentNotificationEntity item = new ContentNotificationEntity(_tmpId, _tmpType, _tmpCdate, _tmpChannelId, _tmpArticleId, _tmpReadStatus, _tmpData, _tmpAggregation, _tmpCount);
                    _result.add(item);
                }
                // Only reached after every row is mapped; a throw anywhere earlier leaves the
                // transaction unmarked and it rolls back.
                this.dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // The query is released here on both success and failure, so the instance must not
                // be called twice.
                this.statement.release();
            }
        } finally {
            // Ends the transaction after the cursor is closed, committing only when it was marked
            // successful.
            this.dao.database.endTransaction();
        }
    }
}
