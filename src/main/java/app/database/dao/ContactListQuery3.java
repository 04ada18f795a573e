/*
 * Turns each page of cursor rows from a Room paged query into ContactProfile objects, keeping
 * cursor order. The constructor passes the database, the query and the table names straight to
 * LimitOffsetDataSource. convertRows is the only mapping hook: it resolves column positions by
 * name, then reads each row into a new profile.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import roomutil.CursorUtil;

import java.util.ArrayList;

/**
 * Holds no state of its own; everything convertRows needs comes from the cursor it is handed.
 */
public final class ContactListQuery3 extends LimitOffsetDataSource<ContactProfile> {
    public ContactListQuery3(RoomDatabase roomDatabase, androidx.room.RoomSQLiteQuery roomSQLiteQuery, String... tables) {
        // Both booleans are passed as true, and the tables array is forwarded unchanged to the
        // superclass.
        super(roomDatabase, roomSQLiteQuery, true, true, tables);
    }

    @Override // paging.LimitOffsetDataSource
    public ArrayList convertRows(Cursor cursor) {
        String departmentRead;
        String department;
        String email;
        String phone;
        String picture;
        String company;
        String jobTitle;
        String prefix;
        String lastName;
        String middleName;
        String firstName;
        Integer sortInitialRead;
        Integer sortInitial;
        String content;
        Long lastUpdated;
        // Positions are looked up by column name once per page rather than once per row.
        int uidIndex = CursorUtil.b(cursor, "uid");
        int ruidIndex = CursorUtil.b(cursor, "ruid");
        int fullNameIndex = CursorUtil.b(cursor, "fullName");
        int firstNameIndex = CursorUtil.b(cursor, "firstName");
        int middleNameIndex = CursorUtil.b(cursor, "middleName");
        int lastNameIndex = CursorUtil.b(cursor, "lastName");
        int prefixIndex = CursorUtil.b(cursor, "prefix");
        int jobTitleIndex = CursorUtil.b(cursor, "jobTitle");
        int companyIndex = CursorUtil.b(cursor, "company");
        int departmentIndex = CursorUtil.b(cursor, "department");
        int pictureIndex = CursorUtil.b(cursor, "picture");
        int phoneIndex = CursorUtil.b(cursor, "phone");
        int emailIndex = CursorUtil.b(cursor, "email");
        int sortIndex = CursorUtil.b(cursor, "sort");
        int sortInitialIndex = CursorUtil.b(cursor, "sortInitial");
        int contentIndex = CursorUtil.b(cursor, "content");
        int lastUpdatedIndex = CursorUtil.b(cursor, "lastUpdated");
        int uidIndex2 = CursorUtil.b(cursor, "uid");
        int ruidIndex2 = CursorUtil.b(cursor, "ruid");
        int fullNameIndex2 = CursorUtil.b(cursor, "fullName");
        int contentIndex2 = CursorUtil.b(cursor, "content");
        // Presized to cursor.getCount(), so appending one profile per row does not have to grow
        // the list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Each text column becomes null when the row holds null there, and its string
            // otherwise.
            String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
            String ruid = cursor.isNull(ruidIndex) ? null : cursor.getString(ruidIndex);
            String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
            String firstNameRead = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
            String middleNameRead = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
            String lastNameRead = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
            String prefixRead = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
            String jobTitleRead = cursor.isNull(jobTitleIndex) ? null : cursor.getString(jobTitleIndex);
            String companyRead = cursor.isNull(companyIndex) ? null : cursor.getString(companyIndex);
            if (cursor.isNull(departmentIndex)) {
                departmentRead = null;
            } else {
                departmentRead = cursor.getString(departmentIndex);
            }
            String pictureRead = cursor.isNull(pictureIndex) ? null : cursor.getString(pictureIndex);
            String phoneRead = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
            String emailRead = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
            // sort and sortInitial are boxed Integers, so a null column stays null instead of
            // reading as 0.
            Integer sort = cursor.isNull(sortIndex) ? null : Integer.valueOf(cursor.getInt(sortIndex));
            // Both branches copy department the same way; only sortInitialRead differs, being
            // either null or the column's int.
            if (cursor.isNull(sortInitialIndex)) {
                department = departmentRead;
                sortInitialRead = null;
            } else {
                department = departmentRead;
                sortInitialRead = Integer.valueOf(cursor.getInt(sortInitialIndex));
            }
            // Both branches copy the same earlier reads into the variables passed to the
            // constructor. The branch only decides whether content is null or the column's string.
            if (cursor.isNull(contentIndex)) {
                email = emailRead;
                phone = phoneRead;
                picture = pictureRead;
                company = companyRead;
                jobTitle = jobTitleRead;
                prefix = prefixRead;
                lastName = lastNameRead;
                middleName = middleNameRead;
                firstName = firstNameRead;
                sortInitial = sortInitialRead;
                content = null;
            } else {
                content = cursor.getString(contentIndex);
                email = emailRead;
                phone = phoneRead;
                picture = pictureRead;
                company = companyRead;
                jobTitle = jobTitleRead;
                prefix = prefixRead;
                lastName = lastNameRead;
                middleName = middleNameRead;
                firstName = firstNameRead;
                sortInitial = sortInitialRead;
            }
            // lastUpdated is a boxed Long for the same reason, so a missing timestamp stays null
            // rather than becoming 0.
            if (cursor.isNull(lastUpdatedIndex)) {
                lastUpdated = null;
            } else {
                lastUpdated = Long.valueOf(cursor.getLong(lastUpdatedIndex));
            }
            if (!cursor.isNull(uidIndex2)) {
                cursor.getString(uidIndex2);
            }
            if (!cursor.isNull(ruidIndex2)) {
                cursor.getString(ruidIndex2);
            }
            if (!cursor.isNull(fullNameIndex2)) {
                cursor.getString(fullNameIndex2);
            }
            if (!cursor.isNull(contentIndex2)) {
                cursor.getString(contentIndex2);
            }
            // The argument order must match ContactProfile's constructor: for example, sort comes
            // before sortInitial, and content before lastUpdated.
            arrayList.add(new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated));
        }
        return arrayList;
    }
}
