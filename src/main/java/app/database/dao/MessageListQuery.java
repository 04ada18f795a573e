/*
 * Loads chat messages for the stored query in a transaction and returns them as a list of
 * ChatMessage. Each row's text columns are copied as they are, while type, cdate and workUUID pass
 * through converters into a TagSource, a Date and a UUID. The transaction is marked successful
 * only after the whole list is built. The cursor is closed and the query released in the inner
 * finally, and the transaction ends last in the outer one.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.article.ChatMessage;
import app.article.TagSource;
import app.database.converter.EnumConverters;
import dates.DateConverter;
import app.util3.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class MessageListQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final MessageDaoImpl dao;

    public MessageListQuery(MessageDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The transaction wraps the query and the row loop, so the rows are read from a single
        // state of the tables.
        this.dao.database.beginTransaction();
        try {
            int _cursorIndexOfStatus;
            Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
            try {
                // Each lookup throws when its column is absent from the result, failing the call
                // before any row is read.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfCdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cdate");
                int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
                int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                int _cursorIndexOfWorkUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "workUUID");
                // Pre-sized to the row count; an empty result returns an empty list.
                ArrayList _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    String _tmpId;
                    String _tmpConversationId;
                    String _tmpFromId;
                    String _tmpTypeValue;
                    String _tmpCdateValue;
                    String _tmpMessage;
                    String _tmpMeta;
                    String _tmpAttachments;
                    // Every text column keeps SQL NULL as Java null instead of substituting an
                    // empty string.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    if (_cursor.isNull(_cursorIndexOfConversationId)) {
                        _tmpConversationId = null;
                    } else {
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                    }
                    if (_cursor.isNull(_cursorIndexOfFromId)) {
                        _tmpFromId = null;
                    } else {
                        _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
                    }
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpTypeValue = null;
                    } else {
                        _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
                    }
                    // The raw type text, null included, is handed to EnumConverters.toTagSource,
                    // and whatever it returns becomes the message type.
                    TagSource _tmpType = EnumConverters.toTagSource(_tmpTypeValue);
                    if (_cursor.isNull(_cursorIndexOfCdate)) {
                        _tmpCdateValue = null;
                    } else {
                        _tmpCdateValue = _cursor.getString(_cursorIndexOfCdate);
                    }
                    Date _tmpCdate = DateConverter.toDate(_tmpCdateValue);
                    if (_cursor.isNull(_cursorIndexOfMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                    }
                    if (_cursor.isNull(_cursorIndexOfMeta)) {
                        _tmpMeta = null;
                    } else {
                        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                    }
                    if (_cursor.isNull(_cursorIndexOfAttachments)) {
                        _tmpAttachments = null;
                    } else {
                        _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
                    }
                    // status is read as a plain int with no null check.
                    int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                    // workUUID may be NULL; its text, or null, goes to CommonUtils.toUuid for
                    // conversion.
                    String _tmpWorkUUIDValue = _cursor.isNull(_cursorIndexOfWorkUUID) ? null : _cursor.getString(_cursorIndexOfWorkUUID);
                    UUID _tmpWorkUUID = CommonUtils.toUuid(_tmpWorkUUIDValue);
                    // Argument order follows the column order above, with the converted type, date
                    // and UUID in place of their raw text.
                    ChatMessage item = new ChatMessage(_tmpId, _tmpConversationId, _tmpFromId, _tmpType, _tmpCdate, _tmpMessage, _tmpMeta, _tmpAttachments, _tmpStatus, _tmpWorkUUID);
                    _result.add(item);
                }
                // Skipped if any converter or column read throws, in which case endTransaction
                // rolls the transaction back.
                this.dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Released in finally, so the query object serves one call and is returned even on
                // failure.
                this.statement.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
