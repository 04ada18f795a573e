/*
 * Turns each page of a profile query into ContactProfile objects for a LimitOffsetDataSource.
 * Column positions are found by name once per page, then every row becomes one ContactProfile
 * built from seventeen values. NULL columns map to null, and the numeric sort, sortInitial and
 * lastUpdated columns are kept as nullable boxed numbers.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import o1.CursorUtil;

import java.util.ArrayList;

public final class ProfileListQuery4 extends LimitOffsetDataSource<ContactProfile> {
    public ProfileListQuery4(RoomDatabase database, androidx.room.RoomSQLiteQuery query, String... tables) {
        super(database, query, true, true, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        String string;
        Integer valueOf;
        Integer valueOf2;
        String string2;
        Long valueOf3;
        Cursor cursor2 = cursor;
        // Positions come from lookups by column name made once per page, before the row loop, and
        // are reused for every row.
        int b = CursorUtil.b(cursor2, "uid");
        int b2 = CursorUtil.b(cursor2, "ruid");
        int b3 = CursorUtil.b(cursor2, "fullName");
        int b4 = CursorUtil.b(cursor2, "firstName");
        int b5 = CursorUtil.b(cursor2, "middleName");
        int b6 = CursorUtil.b(cursor2, "lastName");
        int b7 = CursorUtil.b(cursor2, "prefix");
        int b8 = CursorUtil.b(cursor2, "jobTitle");
        int b9 = CursorUtil.b(cursor2, "company");
        int b10 = CursorUtil.b(cursor2, "department");
        int b11 = CursorUtil.b(cursor2, "picture");
        int b12 = CursorUtil.b(cursor2, "phone");
        int b13 = CursorUtil.b(cursor2, "email");
        int b14 = CursorUtil.b(cursor2, "sort");
        int b15 = CursorUtil.b(cursor2, "sortInitial");
        int b16 = CursorUtil.b(cursor2, "content");
        int b17 = CursorUtil.b(cursor2, "lastUpdated");
        // The list is sized from the cursor's row count; a page with no rows returns an empty
        // list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String string3 = cursor2.isNull(b) ? null : cursor2.getString(b);
            String string4 = cursor2.isNull(b2) ? null : cursor2.getString(b2);
            String string5 = cursor2.isNull(b3) ? null : cursor2.getString(b3);
            String string6 = cursor2.isNull(b4) ? null : cursor2.getString(b4);
            String string7 = cursor2.isNull(b5) ? null : cursor2.getString(b5);
            String string8 = cursor2.isNull(b6) ? null : cursor2.getString(b6);
            String string9 = cursor2.isNull(b7) ? null : cursor2.getString(b7);
            String string10 = cursor2.isNull(b8) ? null : cursor2.getString(b8);
            String string11 = cursor2.isNull(b9) ? null : cursor2.getString(b9);
            String string12 = cursor2.isNull(b10) ? null : cursor2.getString(b10);
            String string13 = cursor2.isNull(b11) ? null : cursor2.getString(b11);
            String string14 = cursor2.isNull(b12) ? null : cursor2.getString(b12);
            // email, sort, sortInitial, content and lastUpdated are read into variables declared
            // outside the loop; each is assigned on both branches, so no value carries over from
            // an earlier row.
            if (cursor2.isNull(b13)) {
                string = null;
            } else {
                string = cursor2.getString(b13);
            }
            if (cursor2.isNull(b14)) {
                valueOf = null;
            } else {
                // A stored 0 gives Integer 0 while a NULL gives null, so callers can tell a
                // missing sort value from zero.
                valueOf = Integer.valueOf(cursor2.getInt(b14));
            }
            if (cursor2.isNull(b15)) {
                valueOf2 = null;
            } else {
                valueOf2 = Integer.valueOf(cursor2.getInt(b15));
            }
            if (cursor2.isNull(b16)) {
                string2 = null;
            } else {
                string2 = cursor2.getString(b16);
            }
            if (cursor2.isNull(b17)) {
                valueOf3 = null;
            } else {
                valueOf3 = Long.valueOf(cursor2.getLong(b17));
            }
            // Arguments run in lookup order from uid to lastUpdated; email is the thirteenth,
            // after phone, and content is the sixteenth.
            arrayList.add(new ContactProfile(string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string, valueOf, valueOf2, string2, valueOf3));
        }
        return arrayList;
    }
}
