/*
 * Reads every row of a profile query into a list of ContactProfile objects. Column positions for
 * the seventeen Profile columns are fetched by name once before the loop, and each row is mapped
 * in the same field order used by ProfileInsertionAdapter, the reverse of that write. db.c() runs
 * first, db.p() once the list is built, and db.l() in the outer finally in all cases. The query is
 * released in the inner finally, so it is given back after this one run, whether it returned or
 * threw.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;
import invalidation.b0_2;
import o1.b_2;
import o1.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileListQuery3 implements Callable<List<ContactProfile>> {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ProfileListQuery3(ProfileDaoImpl profileDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<ContactProfile> call() throws Exception {
        this.dao.db.c();
        try {
            Cursor cursor = c_2.b(this.dao.db, this.query, false);
            try {
                int colUid = b_2.b(cursor, "uid");
                int colRuid = b_2.b(cursor, "ruid");
                int colFullName = b_2.b(cursor, "fullName");
                int colFirstName = b_2.b(cursor, "firstName");
                int colMiddleName = b_2.b(cursor, "middleName");
                int colLastName = b_2.b(cursor, "lastName");
                int colPrefix = b_2.b(cursor, "prefix");
                int colJobTitle = b_2.b(cursor, "jobTitle");
                int colCompany = b_2.b(cursor, "company");
                int colDepartment = b_2.b(cursor, "department");
                int colPicture = b_2.b(cursor, "picture");
                int colPhone = b_2.b(cursor, "phone");
                int colEmail = b_2.b(cursor, "email");
                int colSort = b_2.b(cursor, "sort");
                int colSortInitial = b_2.b(cursor, "sortInitial");
                int colContent = b_2.b(cursor, "content");
                int colLastUpdated = b_2.b(cursor, "lastUpdated");
                // The list is presized to the row count, so no rows give an empty list, not null.
                ArrayList<ContactProfile> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Every column is checked for NULL before reading, so each field of the
                    // profile may be null; text columns use getString, sort and sortInitial become
                    // Integers, and lastUpdated becomes a Long, matching the types bound on
                    // insert.
                    arrayList.add(new ContactProfile(
                            cursor.isNull(colUid) ? null : cursor.getString(colUid),
                            cursor.isNull(colRuid) ? null : cursor.getString(colRuid),
                            cursor.isNull(colFullName) ? null : cursor.getString(colFullName),
                            cursor.isNull(colFirstName) ? null : cursor.getString(colFirstName),
                            cursor.isNull(colMiddleName) ? null : cursor.getString(colMiddleName),
                            cursor.isNull(colLastName) ? null : cursor.getString(colLastName),
                            cursor.isNull(colPrefix) ? null : cursor.getString(colPrefix),
                            cursor.isNull(colJobTitle) ? null : cursor.getString(colJobTitle),
                            cursor.isNull(colCompany) ? null : cursor.getString(colCompany),
                            cursor.isNull(colDepartment) ? null : cursor.getString(colDepartment),
                            cursor.isNull(colPicture) ? null : cursor.getString(colPicture),
                            cursor.isNull(colPhone) ? null : cursor.getString(colPhone),
                            cursor.isNull(colEmail) ? null : cursor.getString(colEmail),
                            cursor.isNull(colSort) ? null : Integer.valueOf(cursor.getInt(colSort)),
                            cursor.isNull(colSortInitial) ? null : Integer.valueOf(cursor.getInt(colSortInitial)),
                            cursor.isNull(colContent) ? null : cursor.getString(colContent),
                            cursor.isNull(colLastUpdated) ? null : Long.valueOf(cursor.getLong(colLastUpdated))));
                }
                // db.p() is reached only if every row mapped; a throw during mapping skips it and
                // goes to the finally blocks.
                this.dao.db.p();
                return arrayList;
            } finally {
                cursor.close();
                // The query is released as soon as the cursor is closed.
                this.query.release();
            }
        } finally {
            this.dao.db.l();
        }
    }
}
