/*
 * Runs the stored profile query and turns every row into a ContactProfile, returned as a list.
 * call reads without a transaction: it looks up seventeen columns once, then walks the cursor,
 * copying each column while keeping NULLs as nulls. The cursor is closed and the query released
 * when call finishes, on success or failure, so each instance handles one call.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.article.ContactProfile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProfileListQuery2 implements Callable {
    /**
     * Only its db field is used here, as the database the query runs on.
     */
    public final ProfileDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ProfileListQuery2(ProfileDaoImpl profileDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // No transaction is opened here, unlike the callables that wrap their read in one; the
        // cursor is read directly.
        Cursor _cursor = DBUtil.query(this.dao.db, this.statement, false);

        ArrayList _list;
        try {
            // Each lookup throws when the result has no column of that name, so a projection
            // missing any of the seventeen fails before the first row.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ruid");
            int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
            int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
            int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
            int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            int _cursorIndexOfSortInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInitial");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            // Sized to the row count; with no rows the result is an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());

            // moveToNext starts from before the first row and returns false once past the last, so
            // every row is visited once.
            while(_cursor.moveToNext()) {
                String _tmpUid;
                // uid, like every text column below, becomes null for SQL NULL rather than an
                // empty string.
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }

                String _tmpRuid;
                // ruid is copied the same way as uid; the two are read independently and either
                // may be null.
                if (_cursor.isNull(_cursorIndexOfRuid)) {
                    _tmpRuid = null;
                } else {
                    _tmpRuid = _cursor.getString(_cursorIndexOfRuid);
                }

                String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }

                String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }

                String _tmpMiddleName;
                if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                    _tmpMiddleName = null;
                } else {
                    _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
                }

                String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }

                String _tmpPrefix;
                if (_cursor.isNull(_cursorIndexOfPrefix)) {
                    _tmpPrefix = null;
                } else {
                    _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
                }

                String _tmpJobTitle;
                if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                    _tmpJobTitle = null;
                } else {
                    _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
                }

                String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }

                String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }

                String _tmpPicture;
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _tmpPicture = null;
                } else {
                    _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                }

                String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }

                String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }

                // sort and sortInitial are boxed Integers read only when non-NULL, so an absent
                // value stays null; a stored 3 becomes Integer 3.
                Integer _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                }

                Integer _tmpSortInitial;
                if (_cursor.isNull(_cursorIndexOfSortInitial)) {
                    _tmpSortInitial = null;
                } else {
                    _tmpSortInitial = _cursor.getInt(_cursorIndexOfSortInitial);
                }

                // content is plain text here, and no conversion is applied to it.
                String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }

                // lastUpdated follows the same rule as a boxed Long: NULL stays null and any
                // stored number is read with getLong.
                Long _tmpLastUpdated;
                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                    _tmpLastUpdated = null;
                } else {
                    _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                }

                // Arguments follow the column order above exactly; swapping two text arguments
                // would compile and misplace fields, since most of them are Strings.
                ContactProfile _item = new ContactProfile(_tmpUid, _tmpRuid, _tmpFullName, _tmpFirstName, _tmpMiddleName, _tmpLastName, _tmpPrefix, _tmpJobTitle, _tmpCompany, _tmpDepartment, _tmpPicture, _tmpPhone, _tmpEmail, _tmpSort, _tmpSortInitial, _tmpContent, _tmpLastUpdated);
                _result.add(_item);
            }

            // Assigned only after the loop completes; if any read throws, the exception passes
            // through the finally and nothing is returned.
            _list = _result;
        } finally {
            _cursor.close();
            // Releasing the query at the end of each call hands it back, so call must not run a
            // second time on the same instance.
            this.statement.release();
        }

        // Returns the list even when empty, so call never returns null.
        return _list;
    }
}
