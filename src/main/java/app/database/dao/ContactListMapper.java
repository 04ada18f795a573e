/*
 * Maps each row of a contact query to a ContactProfile, preserving SQL NULL as null in every
 * field. k resolves the positions of 17 fields, plus a second lookup for uid, ruid, fullName and
 * content, and then walks the cursor once from its current position. Each row gives exactly one
 * ContactProfile, added in cursor order.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;

import java.util.ArrayList;

public final class ContactListMapper extends n1.a_2<ContactProfile> {
    /**
     * Forwards the database, query, two true flags and table names to the superclass; this class
     * keeps no state of its own.
     */
    public ContactListMapper(l1.v_2 db, androidx.room.RoomSQLiteQuery sql, String... tables) {
        super(db, sql, true, true, tables);
    }

    /**
     * Reads with moveToNext from the current position, so it expects a cursor that has not been
     * advanced past rows it should return.
     */
    @Override
    public final ArrayList k(Cursor cursor) {
        // Each field's position is resolved once before the loop; rows are then read by these
        // positions only.
        int columnIndexOrThrow = o1.b_2.b(cursor, "uid");
        int columnIndexOrThrow2 = o1.b_2.b(cursor, "ruid");
        int columnIndexOrThrow3 = o1.b_2.b(cursor, "fullName");
        int columnIndexOrThrow4 = o1.b_2.b(cursor, "firstName");
        int columnIndexOrThrow5 = o1.b_2.b(cursor, "middleName");
        int columnIndexOrThrow6 = o1.b_2.b(cursor, "lastName");
        int columnIndexOrThrow7 = o1.b_2.b(cursor, "prefix");
        int columnIndexOrThrow8 = o1.b_2.b(cursor, "jobTitle");
        int columnIndexOrThrow9 = o1.b_2.b(cursor, "company");
        int columnIndexOrThrow10 = o1.b_2.b(cursor, "department");
        int columnIndexOrThrow11 = o1.b_2.b(cursor, "picture");
        int columnIndexOrThrow12 = o1.b_2.b(cursor, "phone");
        int columnIndexOrThrow13 = o1.b_2.b(cursor, "email");
        int columnIndexOrThrow14 = o1.b_2.b(cursor, "sort");
        int columnIndexOrThrow15 = o1.b_2.b(cursor, "sortInitial");
        int columnIndexOrThrow16 = o1.b_2.b(cursor, "content");
        int columnIndexOrThrow17 = o1.b_2.b(cursor, "lastUpdated");
        // The second lookups of uid, ruid, fullName and content feed only the reads in the loop
        // below; the constructor uses the first set.
        int columnIndexOrThrow18 = o1.b_2.b(cursor, "uid");
        int columnIndexOrThrow19 = o1.b_2.b(cursor, "ruid");
        int columnIndexOrThrow20 = o1.b_2.b(cursor, "fullName");
        int columnIndexOrThrow21 = o1.b_2.b(cursor, "content");
        // The list is sized to the row count because each row adds exactly one profile.
        int count = cursor.getCount();
        ArrayList arrayList = new ArrayList(count);
        while (cursor.moveToNext()) {
            // Every text field uses the same pattern: check isNull first, so a NULL column becomes
            // null instead of whatever getString would return.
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
            // sort and sortInitial are boxed Integers, so NULL stays null rather than becoming 0.
            Integer valueOf = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
            Integer valueOf2 = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
            String string14 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
            // lastUpdated is read as a boxed Long for the same reason, keeping NULL apart from 0.
            Long valueOf3 = cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17));

            // Duplicate columns of the query result are read but not used.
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

            // Arguments go in the order of the first lookups, uid first and lastUpdated last; a
            // new column must be inserted at the matching position in both places.
            ContactProfile contactProfile = new ContactProfile(
                    string, string2, string3, string4, string5, string6,
                    string7, string8, string9, string10, string11, string12,
                    string13, valueOf, valueOf2, string14, valueOf3
            );

            arrayList.add(contactProfile);
        }

        // An empty cursor yields an empty list, not null.
        return arrayList;
    }
}
