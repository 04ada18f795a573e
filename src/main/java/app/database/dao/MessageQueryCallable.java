/*
 * Loads at most one ChatMessage from a Room query inside a transaction. Ten named columns are
 * mapped into the constructor, and the result is null when the query returns no rows. Only the
 * first row is read, even if more rows match.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.article.ChatMessage;
import app.article.TagSource;

import app.util3.CommonUtils;

import dates.DateConverter;

import app.database.converter.EnumConverters;

import java.util.Date;
import java.util.concurrent.Callable;

public final class MessageQueryCallable implements Callable {
    public final MessageDaoImpl messageDao;
    public final RoomSQLiteQuery query;

    public MessageQueryCallable(MessageDaoImpl messageDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.messageDao = messageDaoImpl;
        this.query = roomSQLiteQuery;
    }

    // The query is kept for repeated calls and released only when this callable is collected.
    public final void finalize() {
        this.query.release();
    }

    public final Object call() {
        ChatMessage chatMessage;
        this.messageDao.database.beginTransaction();
        // Starts as null, so a NULL workUUID reaches CommonUtils.toUuid as null.
        String string = null;
        try {
            // Unlike the query, the cursor is closed at the end of each call.
            Cursor query = DBUtil.query(this.messageDao.database, this.query, false);
            try {
                // Indexes are found by name, so column order in the query does not matter. A
                // missing column throws IllegalArgumentException before any row is read.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "conversationId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fromId");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "cdate");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "message");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "meta");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "attachments");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "status");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "workUUID");
                // moveToFirst returns false on an empty result. That leads to a null return, and
                // the transaction is still marked successful.
                if (query.moveToFirst()) {
                    String string2 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                    String string3 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    String string4 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                    // The type column is stored as text and converted to a TagSource by
                    // EnumConverters.
                    TagSource tagSource = EnumConverters.toTagSource(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                    // cdate is stored as text and parsed by DateConverter, and SQL NULL is passed
                    // on as null.
                    Date stringToDate = DateConverter.toDate(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                    String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                    String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                    // status is read with getInt and no null check, unlike the other columns.
                    int i = query.getInt(columnIndexOrThrow9);
                    if (!query.isNull(columnIndexOrThrow10)) {
                        string = query.getString(columnIndexOrThrow10);
                    }
                    // CommonUtils.toUuid converts workUUID from its text form after the null check
                    // above.
                    chatMessage = new ChatMessage(string2, string3, string4, tagSource, stringToDate, string5, string6, string7, i, CommonUtils.toUuid(string));
                } else {
                    chatMessage = null;
                }
                this.messageDao.database.setTransactionSuccessful();
                return chatMessage;
            } finally {
                query.close();
            }
        } finally {
            this.messageDao.database.endTransaction();
        }
    }
}
