/*
 * Reads every row of a Room query into Conversation2 objects inside a transaction and returns them
 * as a list. Columns are read by fixed position, so the query's SELECT order must match the reads
 * below: text in 0 and 7, a TagAudience in 1, four dates in 2 to 5, an int in 6, a long in 8 and
 * three flags in 9 to 11.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.article.Conversation2;
import app.article.TagAudience;

import dates.DateConverter;

import app.database.converter.ConversationTypeConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ChannelListCallable implements Callable {
    public final ConversationDao dao;
    public final RoomSQLiteQuery query;

    public ChannelListCallable(ConversationDao conversationDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = conversationDao;
        this.query = roomSQLiteQuery;
    }

    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            Cursor query2 = DBUtil.query(this.dao.database, this.query, false);
            try {
                // Sized from the row count. An empty result gives an empty list, not null.
                ArrayList arrayList = new ArrayList(query2.getCount());
                while (query2.moveToNext()) {
                    String string = query2.isNull(0) ? null : query2.getString(0);
                    // SQL NULL is turned into null before conversion, so the converters receive
                    // null rather than a string.
                    TagAudience tagAudience = ConversationTypeConverter.toTagAudience(query2.isNull(1) ? null : query2.getString(1));
                    Date stringToDate = DateConverter.toDate(query2.isNull(2) ? null : query2.getString(2));
                    Date stringToDate2 = DateConverter.toDate(query2.isNull(3) ? null : query2.getString(3));
                    Date stringToDate3 = DateConverter.toDate(query2.isNull(4) ? null : query2.getString(4));
                    Date stringToDate4 = DateConverter.toDate(query2.isNull(5) ? null : query2.getString(5));
                    // Columns 6 and 8 are read with no null check, unlike the text columns.
                    int i = query2.getInt(6);
                    String string2 = query2.isNull(7) ? null : query2.getString(7);
                    long j = query2.getLong(8);
                    // Flags are stored as integers, and any non-zero value reads as true, so 2
                    // gives true.
                    boolean z = query2.getInt(9) != 0;
                    boolean z2 = query2.getInt(10) != 0;
                    boolean z3 = query2.getInt(11) != 0;
                    arrayList.add(new Conversation2(string, tagAudience, stringToDate, stringToDate2, stringToDate3, stringToDate4, i, string2, j, z, z2, z3));
                }
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                query2.close();
                this.query.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
