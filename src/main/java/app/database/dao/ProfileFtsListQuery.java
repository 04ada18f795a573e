/*
 * Turns each page of a full-text profile query into ContactProfile objects for a
 * LimitOffsetDataSource. convertRows looks up every column by name once per page, then reads each
 * row into the seventeen ContactProfile constructor arguments, mapping NULL columns to null. The
 * query's column layout also carries uid, ruid, fullName and content a second time, and those are
 * handled per row apart from the profile values.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import o1.CursorUtil;

import java.util.ArrayList;

public final class ProfileFtsListQuery extends LimitOffsetDataSource<ContactProfile> {
    public ProfileFtsListQuery(RoomDatabase database, androidx.room.RoomSQLiteQuery query, String... tables) {
        super(database, query, true, true, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Each position comes from a lookup by column name made once per page, before the row
        // loop, and is reused for every row.
        int b = CursorUtil.b(cursor, "uid");
        int b2 = CursorUtil.b(cursor, "ruid");
        int b3 = CursorUtil.b(cursor, "fullName");
        int b4 = CursorUtil.b(cursor, "firstName");
        int b5 = CursorUtil.b(cursor, "middleName");
        int b6 = CursorUtil.b(cursor, "lastName");
        int b7 = CursorUtil.b(cursor, "prefix");
        int b8 = CursorUtil.b(cursor, "jobTitle");
        int b9 = CursorUtil.b(cursor, "company");
        int b10 = CursorUtil.b(cursor, "department");
        int b11 = CursorUtil.b(cursor, "picture");
        int b12 = CursorUtil.b(cursor, "phone");
        int b13 = CursorUtil.b(cursor, "email");
        int b14 = CursorUtil.b(cursor, "sort");
        int b15 = CursorUtil.b(cursor, "sortInitial");
        int b16 = CursorUtil.b(cursor, "content");
        int b17 = CursorUtil.b(cursor, "lastUpdated");
        // b18 to b21 repeat the names already used for b, b2, b3 and b16.
        int b18 = CursorUtil.b(cursor, "uid");
        int b19 = CursorUtil.b(cursor, "ruid");
        int b20 = CursorUtil.b(cursor, "fullName");
        int b21 = CursorUtil.b(cursor, "content");
        // Capacity is the cursor's row count, so a page with no rows gives an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String string = cursor.isNull(b) ? null : cursor.getString(b);
            String string2 = cursor.isNull(b2) ? null : cursor.getString(b2);
            String string3 = cursor.isNull(b3) ? null : cursor.getString(b3);
            String string4 = cursor.isNull(b4) ? null : cursor.getString(b4);
            String string5 = cursor.isNull(b5) ? null : cursor.getString(b5);
            String string6 = cursor.isNull(b6) ? null : cursor.getString(b6);
            String string7 = cursor.isNull(b7) ? null : cursor.getString(b7);
            String string8 = cursor.isNull(b8) ? null : cursor.getString(b8);
            String string9 = cursor.isNull(b9) ? null : cursor.getString(b9);
            String string10 = cursor.isNull(b10) ? null : cursor.getString(b10);
            String string11 = cursor.isNull(b11) ? null : cursor.getString(b11);
            String string12 = cursor.isNull(b12) ? null : cursor.getString(b12);
            String string13 = cursor.isNull(b13) ? null : cursor.getString(b13);
            // sort and sortInitial stay null when NULL instead of becoming 0, and lastUpdated
            // likewise becomes a nullable Long.
            Integer valueOf = cursor.isNull(b14) ? null : Integer.valueOf(cursor.getInt(b14));
            Integer valueOf2 = cursor.isNull(b15) ? null : Integer.valueOf(cursor.getInt(b15));
            String string14 = cursor.isNull(b16) ? null : cursor.getString(b16);
            Long valueOf3 = cursor.isNull(b17) ? null : Long.valueOf(cursor.getLong(b17));
            // The duplicate FTS columns are read but their values are not used.
            if (!cursor.isNull(b18)) {
                cursor.getString(b18);
            }
            if (!cursor.isNull(b19)) {
                cursor.getString(b19);
            }
            if (!cursor.isNull(b20)) {
                cursor.getString(b20);
            }
            if (!cursor.isNull(b21)) {
                cursor.getString(b21);
            }
            // Arguments follow the column lookup order from uid through lastUpdated, so email is
            // the thirteenth argument and the two sort values come right after it.
            arrayList.add(new ContactProfile(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, valueOf, valueOf2, string14, valueOf3));
        }
        return arrayList;
    }
}
