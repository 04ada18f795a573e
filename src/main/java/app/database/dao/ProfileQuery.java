/*
 * Turns profile query rows into ContactProfile objects for a paged source. The constructor passes
 * the database, the statement, two true flags and the table names to a_2. k reads 17 columns from
 * each row it is given and builds one ContactProfile per row.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;
import invalidation.b0_2;
import l1.v_2;
import n1.a_2;
import o1.b_2;

import java.util.ArrayList;

public final class ProfileQuery extends a_2<ContactProfile> {
    public ProfileQuery(v_2 roomDatabase, androidx.room.RoomSQLiteQuery roomSQLiteQuery, String... strArr) {
        super(roomDatabase, roomSQLiteQuery, true, true, strArr);
    }

    @Override
    public final ArrayList k(Cursor cursor) {
        // uid, ruid, fullName and content are looked up a second time further down. Only these
        // first positions feed the ContactProfile constructor.
        int columnIndex = b_2.b(cursor, "uid");
        int columnIndex2 = b_2.b(cursor, "ruid");
        int columnIndex3 = b_2.b(cursor, "fullName");
        int columnIndex4 = b_2.b(cursor, "firstName");
        int columnIndex5 = b_2.b(cursor, "middleName");
        int columnIndex6 = b_2.b(cursor, "lastName");
        int columnIndex7 = b_2.b(cursor, "prefix");
        int columnIndex8 = b_2.b(cursor, "jobTitle");
        int columnIndex9 = b_2.b(cursor, "company");
        int columnIndex10 = b_2.b(cursor, "department");
        int columnIndex11 = b_2.b(cursor, "picture");
        int columnIndex12 = b_2.b(cursor, "phone");
        int columnIndex13 = b_2.b(cursor, "email");
        int columnIndex14 = b_2.b(cursor, "sort");
        int columnIndex15 = b_2.b(cursor, "sortInitial");
        int columnIndex16 = b_2.b(cursor, "content");
        int columnIndex17 = b_2.b(cursor, "lastUpdated");
        int columnIndex18 = b_2.b(cursor, "uid");
        int columnIndex19 = b_2.b(cursor, "ruid");
        int columnIndex20 = b_2.b(cursor, "fullName");
        int columnIndex21 = b_2.b(cursor, "content");
        // Presized to the cursor's row count. An empty cursor gives an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // k does not rewind the cursor, so it reads only the rows after the cursor's current
        // position.
        while (cursor.moveToNext()) {
            // The repeated projection columns are read, their values are not used
            if (!cursor.isNull(columnIndex18)) {
                cursor.getString(columnIndex18);
            }
            if (!cursor.isNull(columnIndex19)) {
                cursor.getString(columnIndex19);
            }
            if (!cursor.isNull(columnIndex20)) {
                cursor.getString(columnIndex20);
            }
            if (!cursor.isNull(columnIndex21)) {
                cursor.getString(columnIndex21);
            }
            // Arguments follow the order of the first 17 lookups. Text columns become null when
            // NULL, sort and sortInitial become nullable Integers, and lastUpdated becomes a
            // nullable Long.
            arrayList.add(new ContactProfile(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12), cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13), cursor.isNull(columnIndex14) ? null : Integer.valueOf(cursor.getInt(columnIndex14)), cursor.isNull(columnIndex15) ? null : Integer.valueOf(cursor.getInt(columnIndex15)), cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16), cursor.isNull(columnIndex17) ? null : Long.valueOf(cursor.getLong(columnIndex17))));
        }
        // Profiles appear in the same order as the cursor's rows.
        return arrayList;
    }
}
