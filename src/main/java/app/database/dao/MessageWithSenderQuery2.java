/*
 * Converts a page of message rows into MessageWithSender objects that pair each ChatMessage with
 * its sender's ContactProfile. convertRows makes two passes over the cursor. The first collects
 * each distinct fromId as a key in an ArrayMap and passes the map to fetchProfiles on the
 * factory's dao. After a rewind, the second pass builds the messages and looks up each sender in
 * that same map.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ChatMessage;
import app.article.ContactProfile;
import app.content.MessageWithSender;
import app.util3.CommonUtils;
import androidx.collection.ArrayMap;
import dates.DateConverter;
import app.database.converter.EnumConverters;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import roomutil.CursorUtil;

import java.util.ArrayList;

public final class MessageWithSenderQuery2 extends LimitOffsetDataSource<MessageWithSender> {
    /**
     * The factory whose own dao field provides fetchProfiles.
     */
    public final MessageProfileDataSourceFactory dao;

    public MessageWithSenderQuery2(MessageProfileDataSourceFactory messageProfileDataSourceFactory, RoomDatabase roomDatabase, androidx.room.RoomSQLiteQuery roomSQLiteQuery, String... tables) {
        super(roomDatabase, roomSQLiteQuery, true, true, tables);
        this.dao = messageProfileDataSourceFactory;
    }

    @Override // paging.LimitOffsetDataSource
    public ArrayList convertRows(Cursor cursor) {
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
        // Keys are sender ids, and every value starts as null. put replaces rather than
        // duplicates, so three messages from the same sender leave a single key.
        ArrayMap<String, ContactProfile> arrayMap = new ArrayMap<>();
        while (cursor.moveToNext()) {
            // Rows with a null fromId add no key, so they never get a profile.
            if (!cursor.isNull(fromIdIndex)) {
                arrayMap.put(cursor.getString(fromIdIndex), null);
            }
        }
        // Rewinds to before the first row, so the second moveToNext loop starts again at row 0.
        cursor.moveToPosition(-1);
        // Called only after every sender id is in the map, so profiles are requested in one call
        // per page.
        this.dao.dao.fetchProfiles(arrayMap);
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // When all ten columns are null the message is null, but a MessageWithSender is still
            // added, so the list keeps one entry per row.
            ChatMessage chatMessage = (cursor.isNull(idIndex) && cursor.isNull(conversationIdIndex) && cursor.isNull(fromIdIndex) && cursor.isNull(typeIndex) && cursor.isNull(cdateIndex) && cursor.isNull(messageIndex) && cursor.isNull(metaIndex) && cursor.isNull(attachmentsIndex) && cursor.isNull(statusIndex) && cursor.isNull(workUUIDIndex)) ? null : new ChatMessage(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex), cursor.isNull(fromIdIndex) ? null : cursor.getString(fromIdIndex), EnumConverters.toTagSource(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex)), DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex)), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(metaIndex) ? null : cursor.getString(metaIndex), cursor.isNull(attachmentsIndex) ? null : cursor.getString(attachmentsIndex), cursor.getInt(statusIndex), CommonUtils.toUuid(cursor.isNull(workUUIDIndex) ? null : cursor.getString(workUUIDIndex)));
            ContactProfile senderProfile;
            if (!cursor.isNull(fromIdIndex)) {
                // getOrDefault gives null both for a missing key and for a key whose value is
                // still null, so senderProfile can be null even when fromId is not.
                senderProfile = arrayMap.getOrDefault(cursor.getString(fromIdIndex), null);
            } else {
                senderProfile = null;
            }
            MessageWithSender messageWithSender = new MessageWithSender();
            messageWithSender.message = chatMessage;
            // The sender is set through setSenderProfile, while message is assigned directly.
            messageWithSender.setSenderProfile(senderProfile);
            arrayList.add(messageWithSender);
        }
        return arrayList;
    }
}
