/*
 * Supplies pages of ContactProfile rows to Room's limit-offset paging. The parent class runs the
 * query with a LIMIT and OFFSET for each page and hands the cursor to convertRows, which maps each
 * row to a ContactProfile. Columns are looked up by name once per page, so the query must return
 * every name listed or the lookup throws. The names uid, ruid, fullName and content are each
 * looked up twice.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.article.ContactProfile;

import java.util.ArrayList;
import java.util.List;

public final class ContactListQuery4 extends LimitOffsetDataSource<ContactProfile> {
    public ContactListQuery4(RoomDatabase roomDatabase, RoomSQLiteQuery roomSQLiteQuery, String... strArr) {
        // The first true runs the paging queries inside a transaction, and the second registers
        // the table observer right away. strArr lists the tables whose changes invalidate loaded
        // pages.
        super(roomDatabase, roomSQLiteQuery, true, true, strArr);
    }

    /**
     * Rows are read forward with moveToNext from the cursor's current position, so the cursor
     * should not yet be past its first row. This method does not close the cursor.
     */
    public final List<ContactProfile> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing, so a query
        // change that drops a column fails here before any row is read.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "ruid");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "prefix");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "jobTitle");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "company");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "department");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "sortInitial");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "ruid");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        // Sized to the page's row count. An empty page gives an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Each text column maps SQL NULL to null, and an empty string stays empty.
            String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
            String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
            String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
            String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
            String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
            String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
            String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
            String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
            String string10 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
            String string11 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
            String string12 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
            String string13 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
            // sort and sortInitial are read as boxed Integers, so SQL NULL stays null instead of
            // becoming a number.
            Integer valueOf = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
            Integer valueOf2 = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
            String string14 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
            // lastUpdated is read as a boxed Long with the same null handling.
            Long valueOf3 = cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17));
            // The repeated columns are read but their values are not used.
            if (!cursor.isNull(columnIndexOrThrow18)) {
                cursor.getString(columnIndexOrThrow18);
            }
            if (!cursor.isNull(columnIndexOrThrow19)) {
                cursor.getString(columnIndexOrThrow19);
            }
            if (!cursor.isNull(columnIndexOrThrow20)) {
                cursor.getString(columnIndexOrThrow20);
            }
            if (!cursor.isNull(columnIndexOrThrow21)) {
                cursor.getString(columnIndexOrThrow21);
            }
            // The constructor receives seventeen values in column order, from uid to lastUpdated.
            // The repeated reads above add nothing to it.
            arrayList.add(new ContactProfile(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, valueOf, valueOf2, string14, valueOf3));
        }
        return arrayList;
    }
}
