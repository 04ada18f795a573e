/*
 * Loads every row of a Room query as a ChatMessage, with all reads between roomDatabase.c() and
 * l() and p() called after the last row. Column positions are resolved by name before the loop.
 * type, cdate and workUUID go through EnumConverters.toTagSource, DateConverter.toDate and
 * CommonUtils.toUuid. The cursor and query are closed and released in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ChatMessage;
import app.article.TagSource;
import app.util3.CommonUtils;
import dates.DateConverter;
import app.database.converter.EnumConverters;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import roomutil.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageListQuery2 implements Callable<List<? extends ChatMessage>> {
    public final MessageDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public MessageListQuery2(MessageDaoImpl messageDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = messageDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends ChatMessage> call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
            try {
                int idIndex = CursorUtil.b(cursor, "id");
                int conversationIdIndex = CursorUtil.b(cursor, "conversationId");
                int fromIdIndex = CursorUtil.b(cursor, "fromId");
                int typeIndex = CursorUtil.b(cursor, "type");
                int cdateIndex = CursorUtil.b(cursor, "cdate");
                int messageIndex = CursorUtil.b(cursor, "message");
                int metaIndex = CursorUtil.b(cursor, "meta");
                int attachmentsIndex = CursorUtil.b(cursor, "attachments");
                int statusIndex = CursorUtil.b(cursor, "status");
                int workUUIDIndex = CursorUtil.b(cursor, "workUUID");
                // Presized to the row count; an empty cursor yields an empty list, which is still
                // returned after p().
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Reset to null for every row, so a null attachments column never carries over
                    // the previous row's value.
                    String attachments = null;
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                    String fromId = cursor.isNull(fromIdIndex) ? null : cursor.getString(fromIdIndex);
                    // The converter receives null when the type column is null.
                    TagSource type = EnumConverters.toTagSource(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
                    String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                    String meta = cursor.isNull(metaIndex) ? null : cursor.getString(metaIndex);
                    if (!cursor.isNull(attachmentsIndex)) {
                        attachments = cursor.getString(attachmentsIndex);
                    }
                    // status is read as a plain int without a null check. The workUUID text, or
                    // null, goes through CommonUtils.toUuid before reaching the constructor.
                    arrayList.add(new ChatMessage(id, conversationId, fromId, type, cdate, message, meta, attachments, cursor.getInt(statusIndex), CommonUtils.toUuid(cursor.isNull(workUUIDIndex) ? null : cursor.getString(workUUIDIndex))));
                }
                this.dao.database.p();
                return arrayList;
            } finally {
                cursor.close();
                this.query.release();
            }
        } finally {
            roomDatabase.l();
        }
    }
}
