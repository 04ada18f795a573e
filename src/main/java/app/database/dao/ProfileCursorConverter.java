/*
 * Turns one page of a contact profile query into ContactProfile objects for a
 * LimitOffsetDataSource. That base class runs the query with a limit and offset and hands the
 * resulting cursor to convertRows. Every column is looked up by name once per page, then each row
 * is read by index with a NULL check, so NULL text and NULL numbers become null rather than 0. The
 * constructor passes the database, the query and the watched table names straight to the base
 * class.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.article.ContactProfile;

import java.util.ArrayList;

public final class ProfileCursorConverter extends LimitOffsetDataSource<ContactProfile> {

  @Override
  public final ArrayList convertRows(Cursor cursor) {
    // getColumnIndexOrThrow makes the page fail if the query does not select one of these columns.
    // Any query given to this source must therefore return every column from uid through
    // lastUpdated.
    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
    int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(cursor, "ruid");
    int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
    int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
    int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(cursor, "prefix");
    int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(cursor, "jobTitle");
    int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
    int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(cursor, "department");
    int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
    int _cursorIndexOfSortInitial = CursorUtil.getColumnIndexOrThrow(cursor, "sortInitial");
    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
    int _cursorIndexOfUid2 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
    int _cursorIndexOfRuid2 = CursorUtil.getColumnIndexOrThrow(cursor, "ruid");
    int _cursorIndexOfFullName2 = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
    int _cursorIndexOfContent2 = CursorUtil.getColumnIndexOrThrow(cursor, "content");

    // Sized to the rows in this page, and each row adds one profile.
    ArrayList _result = new ArrayList(cursor.getCount());

    while (cursor.moveToNext()) {
      // uid is read as text. Like the other strings, a NULL uid gives null, which ContactProfile
      // receives as is.
      String uid = cursor.isNull(_cursorIndexOfUid) ? null : cursor.getString(_cursorIndexOfUid);
      String ruid = cursor.isNull(_cursorIndexOfRuid) ? null : cursor.getString(_cursorIndexOfRuid);
      String fullName = cursor.isNull(_cursorIndexOfFullName) ? null : cursor.getString(_cursorIndexOfFullName);
      String firstName = cursor.isNull(_cursorIndexOfFirstName) ? null : cursor.getString(_cursorIndexOfFirstName);
      String middleName = cursor.isNull(_cursorIndexOfMiddleName) ? null : cursor.getString(_cursorIndexOfMiddleName);
      String lastName = cursor.isNull(_cursorIndexOfLastName) ? null : cursor.getString(_cursorIndexOfLastName);
      String prefix = cursor.isNull(_cursorIndexOfPrefix) ? null : cursor.getString(_cursorIndexOfPrefix);
      String jobTitle = cursor.isNull(_cursorIndexOfJobTitle) ? null : cursor.getString(_cursorIndexOfJobTitle);
      String company = cursor.isNull(_cursorIndexOfCompany) ? null : cursor.getString(_cursorIndexOfCompany);
      String department = cursor.isNull(_cursorIndexOfDepartment) ? null : cursor.getString(_cursorIndexOfDepartment);
      String picture = cursor.isNull(_cursorIndexOfPicture) ? null : cursor.getString(_cursorIndexOfPicture);
      String phone = cursor.isNull(_cursorIndexOfPhone) ? null : cursor.getString(_cursorIndexOfPhone);
      String email = cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail);
      // sort and sortInitial are boxed Integers. For example, a row with sort NULL and sortInitial
      // 3 yields sort null and sortInitial 3 instead of 0 and 3.
      Integer sort = cursor.isNull(_cursorIndexOfSort) ? null : cursor.getInt(_cursorIndexOfSort);
      Integer sortInitial = cursor.isNull(_cursorIndexOfSortInitial) ? null : cursor.getInt(_cursorIndexOfSortInitial);
      String content = cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent);
      // lastUpdated is read as a long and kept boxed, so a NULL timestamp stays null.
      Long lastUpdated = cursor.isNull(_cursorIndexOfLastUpdated) ? null : cursor.getLong(_cursorIndexOfLastUpdated);
      // The repeated columns are read but not used.
      String unusedValue = cursor.isNull(_cursorIndexOfUid2) ? null : cursor.getString(_cursorIndexOfUid2);
      unusedValue = cursor.isNull(_cursorIndexOfRuid2) ? null : cursor.getString(_cursorIndexOfRuid2);
      unusedValue = cursor.isNull(_cursorIndexOfFullName2) ? null : cursor.getString(_cursorIndexOfFullName2);
      unusedValue = cursor.isNull(_cursorIndexOfContent2) ? null : cursor.getString(_cursorIndexOfContent2);
      // The 17 arguments follow the ContactProfile constructor order, so keep this call in step
      // with that constructor and with the lookups above.
      _result.add(new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated));
    }

    return _result;
  }

  /**
   * The two true flags tell LimitOffsetDataSource to load pages in a transaction and to register
   * its table observer immediately. input names the tables whose changes invalidate the source.
   */
  public ProfileCursorConverter(RoomDatabase database, RoomSQLiteQuery query, String... input) {
    super(database, query, true, true, input);
  }
}
