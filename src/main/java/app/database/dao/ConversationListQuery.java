/*
 * Pages Conversation2 rows for a LimitOffsetDataSource by turning each cursor row into a
 * Conversation2 through fixed column positions. The tag audience and the four dates go through
 * their converters from text, and integer flags become booleans.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Conversation2;
import app.article.TagAudience;
import app.database.converter.ConversationTypeConverter;
import dates.DateConverter;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.Date;

public final class ConversationListQuery extends LimitOffsetDataSource<Conversation2> {
    public ConversationListQuery(RoomDatabase database, androidx.room.RoomSQLiteQuery query, String... tables) {
        super(database, query, true, true, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        String str;
        Cursor cursor2 = cursor;
        // The list is sized from the cursor's row count, and columns are read by position 0 to 11,
        // so the query must select them in exactly the order the Conversation2 constructor takes
        // them.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String string2 = cursor2.isNull(0) ? null : cursor2.getString(0);
            TagAudience tagAudience = ConversationTypeConverter.toTagAudience(cursor2.isNull(1) ? null : cursor2.getString(1));
            Date date = DateConverter.toDate(cursor2.isNull(2) ? null : cursor2.getString(2));
            Date date2 = DateConverter.toDate(cursor2.isNull(3) ? null : cursor2.getString(3));
            Date date3 = DateConverter.toDate(cursor2.isNull(4) ? null : cursor2.getString(4));
            Date date4 = DateConverter.toDate(cursor2.isNull(5) ? null : cursor2.getString(5));
            int i2 = cursor2.getInt(6);
            if (cursor2.isNull(7)) {
                str = null;
            } else {
                str = cursor2.getString(7);
            }
            long j = cursor2.getLong(8);
            // Columns 9 to 11 give true for any nonzero value, such as 1 or 2, and false for 0;
            // columns 6 and 8 to 11 are read with no null check.
            boolean z = cursor2.getInt(9) != 0;
            boolean z2 = cursor2.getInt(10) != 0;
            boolean z3 = cursor2.getInt(11) != 0;
            Conversation2 conversation2 = new Conversation2(string2, tagAudience, date, date2, date3, date4, i2, str, j, z, z2, z3);
            arrayList.add(conversation2);
        }
        return arrayList;
    }
}
