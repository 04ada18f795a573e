/*
 * Maps rows of a conversation query into Conversation2 objects for its paging superclass. The
 * constructor forwards the database, the query and the table names unchanged, together with two
 * true flags. k() reads columns by fixed position 0 to 11 rather than by name. It therefore
 * depends on the source query selecting exactly that column order: uid, type, the four dates,
 * unread count, profile uid, priority, then three flags.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;

import app.database.converter.ConversationTypeConverter;
import dates.DateConverter;
import app.article.Conversation2;
import app.article.TagAudience;

public final class ContentPagingSource extends n1.a_2<Conversation2> {
    public ContentPagingSource(l1.v_2 __db, androidx.room.RoomSQLiteQuery sourceQuery, String... tables) {
        super(__db, sourceQuery, true, true, tables);
    }

    @Override
    public final ArrayList<Conversation2> k(Cursor cursor) {
        // moveToNext advances from wherever the cursor is handed in; a fresh cursor starts before
        // the first row, so every row is read, and an empty cursor gives an empty list.
        final ArrayList<Conversation2> resultList = new ArrayList<Conversation2>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Conversation2 item;
            final String tmpUid;
            if (cursor.isNull(0)) {
                tmpUid = null;
            } else {
                tmpUid = cursor.getString(0);
            }
            final TagAudience tmpType;
            final String tmp;
            if (cursor.isNull(1)) {
                tmp = null;
            } else {
                tmp = cursor.getString(1);
            }
            // The type column's text, or null, goes through
            // ConversationTypeConverter.toTagAudience.
            tmpType = ConversationTypeConverter.toTagAudience(tmp);
            final Date tmpCreatedAt;
            final String tmp_1;
            if (cursor.isNull(2)) {
                tmp_1 = null;
            } else {
                tmp_1 = cursor.getString(2);
            }
            // Columns 2 to 5 hold text dates; DateConverter.toDate receives null for a NULL
            // column.
            tmpCreatedAt = DateConverter.toDate(tmp_1);
            final Date tmpLastUpdate;
            final String tmp_2;
            if (cursor.isNull(3)) {
                tmp_2 = null;
            } else {
                tmp_2 = cursor.getString(3);
            }
            tmpLastUpdate = DateConverter.toDate(tmp_2);
            final Date tmpLastReadAt;
            final String tmp_3;
            if (cursor.isNull(4)) {
                tmp_3 = null;
            } else {
                tmp_3 = cursor.getString(4);
            }
            tmpLastReadAt = DateConverter.toDate(tmp_3);
            final Date tmpNextFire;
            final String tmp_4;
            if (cursor.isNull(5)) {
                tmp_4 = null;
            } else {
                tmp_4 = cursor.getString(5);
            }
            tmpNextFire = DateConverter.toDate(tmp_4);
            final int tmpUnreadMessages;
            // unreadMessages and priority are read without an isNull check.
            tmpUnreadMessages = cursor.getInt(6);
            final String tmpProfileUid;
            if (cursor.isNull(7)) {
                tmpProfileUid = null;
            } else {
                tmpProfileUid = cursor.getString(7);
            }
            final long tmpPriority;
            tmpPriority = cursor.getLong(8);
            final boolean tmpPinned;
            final int tmp_5;
            tmp_5 = cursor.getInt(9);
            // pinned, archived and enabled are stored as integers: 0 gives false and any nonzero
            // value gives true.
            tmpPinned = tmp_5 != 0;
            final boolean tmpArchived;
            final int tmp_6;
            tmp_6 = cursor.getInt(10);
            tmpArchived = tmp_6 != 0;
            final boolean tmpEnabled;
            final int tmp_7;
            tmp_7 = cursor.getInt(11);
            tmpEnabled = tmp_7 != 0;
            // The arguments are positional: twelve values in Conversation2 constructor order.
            item = new Conversation2(tmpUid,tmpType,tmpCreatedAt,tmpLastUpdate,tmpLastReadAt,tmpNextFire,tmpUnreadMessages,tmpProfileUid,tmpPriority,tmpPinned,tmpArchived,tmpEnabled);
            resultList.add(item);
        }
        return resultList;
    }
}
