/*
 * Loads at most one message together with its sender profile from a query. The cursor is walked
 * twice: first to gather every non-null fromId as a key of a map, which is handed to the DAO's
 * fetchProfiles, then again so that only the first row is turned into a ChatMessage and paired
 * with the profile found in that map. The whole read sits between database.c() and l(), with p()
 * only after it completes.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ChatMessage;
import app.article.ContactProfile;
import app.article.TagSource;
import app.content.MessageWithSender;
import dates.DateConverter;
import app.database.converter.EnumConverters;
import app.util3.CommonUtils;
import invalidation.RoomSQLiteQuery;
import o1.CursorUtil;
import o1.DBUtil;
import androidx.collection.ArrayMap;

import java.util.Date;
import java.util.concurrent.Callable;

public final class MessageWithSenderCallable implements Callable {
    public final MessageDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * The query stays live until this callable is finalized, so call() may be run on it
     * repeatedly.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        MessageWithSender messageWithSender = null;
        this.dao.database.c();
        try {
            Cursor cursor = DBUtil.b(this.dao.database, this.query, true);
            try {
                // Each column is looked up by name once, and the returned ints are then used as
                // positions for the isNull and get calls.
                int b = CursorUtil.b(cursor, "id");
                int b2 = CursorUtil.b(cursor, "conversationId");
                int b3 = CursorUtil.b(cursor, "fromId");
                int b4 = CursorUtil.b(cursor, "type");
                int b5 = CursorUtil.b(cursor, "cdate");
                int b6 = CursorUtil.b(cursor, "message");
                int b7 = CursorUtil.b(cursor, "meta");
                int b8 = CursorUtil.b(cursor, "attachments");
                int b9 = CursorUtil.b(cursor, "status");
                int b10 = CursorUtil.b(cursor, "workUUID");
                // Collect the sender ids first so their profiles are loaded in one pass.
                ArrayMap<String, ContactProfile> arrayMap = new ArrayMap<>();
                // Map keys collapse duplicates: rows with fromIds a, a and b give two keys, a and
                // b, each first mapped to null.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(b3)) {
                        arrayMap.put(cursor.getString(b3), null);
                    }
                }
                // The rewind puts the cursor back before its first row after the first pass;
                // moveToFirst below then reads row one.
                cursor.moveToPosition(-1);
                this.dao.fetchProfiles(arrayMap);
                // Only the first row is converted; with no rows, nothing is built and null is
                // returned.
                if (cursor.moveToFirst()) {
                    ChatMessage chatMessage;
                    // A row whose ten columns are all NULL yields a null message, but the wrapper
                    // is still created below.
                    if (cursor.isNull(b) && cursor.isNull(b2) && cursor.isNull(b3) && cursor.isNull(b4) && cursor.isNull(b5) && cursor.isNull(b6) && cursor.isNull(b7) && cursor.isNull(b8) && cursor.isNull(b9) && cursor.isNull(b10)) {
                        chatMessage = null;
                    } else {
                        String string = cursor.isNull(b) ? null : cursor.getString(b);
                        String string2 = cursor.isNull(b2) ? null : cursor.getString(b2);
                        String str;
                        if (cursor.isNull(b3)) {
                            str = null;
                        } else {
                            str = cursor.getString(b3);
                        }
                        TagSource tagSource = EnumConverters.toTagSource(cursor.isNull(b4) ? null : cursor.getString(b4));
                        Date date = DateConverter.toDate(cursor.isNull(b5) ? null : cursor.getString(b5));
                        String string3 = cursor.isNull(b6) ? null : cursor.getString(b6);
                        String string4 = cursor.isNull(b7) ? null : cursor.getString(b7);
                        String string5 = cursor.isNull(b8) ? null : cursor.getString(b8);
                        // status is read as a plain int with no null check.
                        int i2 = cursor.getInt(b9);
                        String string6 = cursor.isNull(b10) ? null : cursor.getString(b10);
                        chatMessage = new ChatMessage(string, string2, str, tagSource, date, string3, string4, string5, i2, CommonUtils.toUuid(string6));
                    }
                    ContactProfile contactProfile = null;
                    // The sender profile is whatever the map holds for this row's fromId after
                    // fetchProfiles, and null when fromId is NULL or the id has no entry.
                    if (!cursor.isNull(b3)) {
                        contactProfile = arrayMap.getOrDefault(cursor.getString(b3), null);
                    }
                    messageWithSender = new MessageWithSender();
                    messageWithSender.message = chatMessage;
                    messageWithSender.setSenderProfile(contactProfile);
                }
                this.dao.database.p();
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.l();
        }
        return messageWithSender;
    }

    public MessageWithSenderCallable(MessageDaoImpl messageDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = messageDao;
        this.query = roomSQLiteQuery;
    }
}
