/*
 * Turns the rows of a contact query into ContactProfile objects for a query wrapper built on
 * n1.a_2. The constructor passes the database, the query and the table names to that superclass. k
 * finds every column index by name once, then reads the cursor row by row, building one
 * ContactProfile per row. Text columns become String, sort and sortInitial become Integer and
 * lastUpdated becomes Long, and a SQL NULL in any of them stays a Java null rather than turning
 * into a default value.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;

import java.util.ArrayList;

/**
 * Its only logic is the row mapping in k; querying and table handling come from the superclass,
 * which is typed to ContactProfile here.
 */
public final class ContactLiveData extends n1.a_2<ContactProfile> {
    /**
     * All arguments go straight to the superclass with both boolean flags set to true, and
     * tableNames is forwarded as given.
     */
    public ContactLiveData(l1.v_2 db, androidx.room.RoomSQLiteQuery query, String... tableNames) {
        super(db, query, true, true, tableNames);
    }

    @Override
    public final ArrayList<ContactProfile> k(Cursor cursor) {
        int __cursorIndexOfUid_1;
        int __cursorIndexOfRuid_1;
        int __cursorIndexOfFullName_1;
        int __cursorIndexOfContent_1;
        int __cursorIndexOfUid;
        int __cursorIndexOfRuid;
        int __cursorIndexOfFullName;
        int __cursorIndexOfFirstName;
        int __cursorIndexOfMiddleName;
        int __cursorIndexOfLastName;
        int __cursorIndexOfPrefix;
        int __cursorIndexOfJobTitle;
        int __cursorIndexOfCompany;
        int __cursorIndexOfDepartment;
        int __cursorIndexOfPicture;
        int __cursorIndexOfPhone;
        int __cursorIndexOfEmail;
        int __cursorIndexOfSort;
        int __cursorIndexOfSortInitial;
        int __cursorIndexOfContent;
        int __cursorIndexOfLastUpdated;

        // Indices are looked up by column name once, before the loop, so each row is then read by
        // position; the order of these lookups does not matter, because the values are only
        // combined at the constructor call.
        __cursorIndexOfUid = o1.b_2.b(cursor, "uid");
        __cursorIndexOfRuid = o1.b_2.b(cursor, "ruid");
        __cursorIndexOfFullName = o1.b_2.b(cursor, "fullName");
        __cursorIndexOfFirstName = o1.b_2.b(cursor, "firstName");
        __cursorIndexOfMiddleName = o1.b_2.b(cursor, "middleName");
        __cursorIndexOfLastName = o1.b_2.b(cursor, "lastName");
        __cursorIndexOfPrefix = o1.b_2.b(cursor, "prefix");
        __cursorIndexOfJobTitle = o1.b_2.b(cursor, "jobTitle");
        __cursorIndexOfCompany = o1.b_2.b(cursor, "company");
        __cursorIndexOfDepartment = o1.b_2.b(cursor, "department");
        __cursorIndexOfPicture = o1.b_2.b(cursor, "picture");
        __cursorIndexOfPhone = o1.b_2.b(cursor, "phone");
        __cursorIndexOfEmail = o1.b_2.b(cursor, "email");
        __cursorIndexOfSort = o1.b_2.b(cursor, "sort");
        __cursorIndexOfSortInitial = o1.b_2.b(cursor, "sortInitial");
        __cursorIndexOfContent = o1.b_2.b(cursor, "content");
        __cursorIndexOfLastUpdated = o1.b_2.b(cursor, "lastUpdated");
        __cursorIndexOfUid_1 = o1.b_2.b(cursor, "uid");
        __cursorIndexOfRuid_1 = o1.b_2.b(cursor, "ruid");
        __cursorIndexOfFullName_1 = o1.b_2.b(cursor, "fullName");
        __cursorIndexOfContent_1 = o1.b_2.b(cursor, "content");
        // getCount() only sets the starting capacity; the list still starts empty and grows one
        // element per row read.
        final ArrayList<ContactProfile> result = new ArrayList<>(cursor.getCount());
        // moveToNext starts from wherever the cursor currently sits, so a fresh cursor is read
        // from its first row, while one already advanced yields only the rows that remain.
        while (cursor.moveToNext()) {
            final String tmpUid;
            // Every column is checked with isNull before it is read, so a NULL value always comes
            // through as null in the matching ContactProfile field.
            if (cursor.isNull(__cursorIndexOfUid)) {
                tmpUid = null;
            } else {
                tmpUid = cursor.getString(__cursorIndexOfUid);
            }
            final String tmpRuid;
            if (cursor.isNull(__cursorIndexOfRuid)) {
                tmpRuid = null;
            } else {
                tmpRuid = cursor.getString(__cursorIndexOfRuid);
            }
            final String tmpFullName;
            if (cursor.isNull(__cursorIndexOfFullName)) {
                tmpFullName = null;
            } else {
                tmpFullName = cursor.getString(__cursorIndexOfFullName);
            }
            final String tmpFirstName;
            if (cursor.isNull(__cursorIndexOfFirstName)) {
                tmpFirstName = null;
            } else {
                tmpFirstName = cursor.getString(__cursorIndexOfFirstName);
            }
            final String tmpMiddleName;
            if (cursor.isNull(__cursorIndexOfMiddleName)) {
                tmpMiddleName = null;
            } else {
                tmpMiddleName = cursor.getString(__cursorIndexOfMiddleName);
            }
            final String tmpLastName;
            if (cursor.isNull(__cursorIndexOfLastName)) {
                tmpLastName = null;
            } else {
                tmpLastName = cursor.getString(__cursorIndexOfLastName);
            }
            final String tmpPrefix;
            if (cursor.isNull(__cursorIndexOfPrefix)) {
                tmpPrefix = null;
            } else {
                tmpPrefix = cursor.getString(__cursorIndexOfPrefix);
            }
            final String tmpJobTitle;
            if (cursor.isNull(__cursorIndexOfJobTitle)) {
                tmpJobTitle = null;
            } else {
                tmpJobTitle = cursor.getString(__cursorIndexOfJobTitle);
            }
            final String tmpCompany;
            if (cursor.isNull(__cursorIndexOfCompany)) {
                tmpCompany = null;
            } else {
                tmpCompany = cursor.getString(__cursorIndexOfCompany);
            }
            final String tmpDepartment;
            if (cursor.isNull(__cursorIndexOfDepartment)) {
                tmpDepartment = null;
            } else {
                tmpDepartment = cursor.getString(__cursorIndexOfDepartment);
            }
            final String tmpPicture;
            if (cursor.isNull(__cursorIndexOfPicture)) {
                tmpPicture = null;
            } else {
                tmpPicture = cursor.getString(__cursorIndexOfPicture);
            }
            final String tmpPhone;
            if (cursor.isNull(__cursorIndexOfPhone)) {
                tmpPhone = null;
            } else {
                tmpPhone = cursor.getString(__cursorIndexOfPhone);
            }
            final String tmpEmail;
            if (cursor.isNull(__cursorIndexOfEmail)) {
                tmpEmail = null;
            } else {
                tmpEmail = cursor.getString(__cursorIndexOfEmail);
            }
            final Integer tmpSort;
            // The isNull check matters most for the numeric columns: what getInt returns for a
            // NULL column depends on the Cursor implementation, so the check is what makes a NULL
            // sort give null rather than a number that looks like a real value such as 0.
            if (cursor.isNull(__cursorIndexOfSort)) {
                tmpSort = null;
            } else {
                tmpSort = cursor.getInt(__cursorIndexOfSort);
            }
            final Integer tmpSortInitial;
            if (cursor.isNull(__cursorIndexOfSortInitial)) {
                tmpSortInitial = null;
            } else {
                tmpSortInitial = cursor.getInt(__cursorIndexOfSortInitial);
            }
            final String tmpContent;
            if (cursor.isNull(__cursorIndexOfContent)) {
                tmpContent = null;
            } else {
                tmpContent = cursor.getString(__cursorIndexOfContent);
            }
            // Read as a boxed Long for the same reason, so a missing lastUpdated stays null
            // instead of becoming a number.
            final Long tmpLastUpdated;
            if (cursor.isNull(__cursorIndexOfLastUpdated)) {
                tmpLastUpdated = null;
            } else {
                tmpLastUpdated = cursor.getLong(__cursorIndexOfLastUpdated);
            }
            // The second set of uid/ruid/fullName/content columns is read but discarded.
            if (!cursor.isNull(__cursorIndexOfUid_1)) {
                cursor.getString(__cursorIndexOfUid_1);
            }
            if (!cursor.isNull(__cursorIndexOfRuid_1)) {
                cursor.getString(__cursorIndexOfRuid_1);
            }
            if (!cursor.isNull(__cursorIndexOfFullName_1)) {
                cursor.getString(__cursorIndexOfFullName_1);
            }
            if (!cursor.isNull(__cursorIndexOfContent_1)) {
                cursor.getString(__cursorIndexOfContent_1);
            }

            // The 17 values are passed by position in the same order the indices were looked up
            // (uid through lastUpdated), so adding or reordering a column means changing this
            // argument list and the ContactProfile constructor together.
            result.add(new ContactProfile(tmpUid, tmpRuid, tmpFullName, tmpFirstName, tmpMiddleName, tmpLastName, tmpPrefix, tmpJobTitle, tmpCompany, tmpDepartment, tmpPicture, tmpPhone, tmpEmail, tmpSort, tmpSortInitial, tmpContent, tmpLastUpdated));
        }
        return result;
    }
}
