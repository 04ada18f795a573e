/*
 * Reads the first row of a query into one Conversation2, or returns null when there are no rows.
 * Columns are read by position from 0 to 11, so the query's select list must keep that order.
 * Column 1 goes through ConversationTypeConverter, columns 2 to 5 through DateConverter, and
 * columns 9 to 11 become booleans. The work runs between the database's c and l calls, and p is
 * called only once the row has been read.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Conversation2;
import app.article.TagAudience;
import app.database.converter.ConversationTypeConverter;
import dates.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class SingleArticleQuery implements Callable {
    public final ConversationDao database;
    public final androidx.room.RoomSQLiteQuery query;

    public SingleArticleQuery(ConversationDao conversationDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.database = conversationDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        this.database.database.c();
        try {
            l1.v_2 db = this.database.database;
            androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
            String str = null;
            Conversation2 record = null;
            Cursor cursor = o1.c_2.b(db, roomSQLiteQuery, false);
            try {
                // Any rows after the first are ignored.
                if (cursor.moveToFirst()) {
                    str = cursor.isNull(0) ? null : cursor.getString(0);
                    TagAudience audience = ConversationTypeConverter.toTagAudience(cursor.isNull(1) ? null : cursor.getString(1));
                    Date date1 = DateConverter.toDate(cursor.isNull(2) ? null : cursor.getString(2));
                    Date date2 = DateConverter.toDate(cursor.isNull(3) ? null : cursor.getString(3));
                    Date date3 = DateConverter.toDate(cursor.isNull(4) ? null : cursor.getString(4));
                    Date date4 = DateConverter.toDate(cursor.isNull(5) ? null : cursor.getString(5));
                    // Columns 6 and 8 hold plain int and long values, and each flag column turns
                    // any nonzero value into true, so 1 or 2 give true and 0 gives false.
                    int i = cursor.getInt(6);
                    String string = cursor.isNull(7) ? null : cursor.getString(7);
                    long value = cursor.getLong(8);
                    boolean thirdFlag = false;
                    boolean firstFlag = cursor.getInt(9) != 0;
                    boolean secondFlag = cursor.getInt(10) != 0;
                    if (cursor.getInt(11) != 0) {
                        thirdFlag = true;
                    }
                    record = new Conversation2(str, audience, date1, date2, date3, date4, i, string, value, firstFlag, secondFlag, thirdFlag);
                }
                // Reached with record still null when the cursor was empty, so an empty result is
                // returned as null rather than raising an error.
                this.database.database.p();
                return record;
            } finally {
                cursor.close();
            }
        } finally {
            this.database.database.l();
        }
    }

    /**
     * query.release() runs only from finalize, so call() can run any number of times with the same
     * query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
