/*
 * Supplies an INSERT OR REPLACE statement for the Profile table and binds a ContactProfile's
 * seventeen fields to its placeholders. A new row that conflicts with an existing one on a unique
 * or primary key replaces the old row. Each placeholder index in d matches the column's position
 * in the column list, and ProfileListQuery3 reads the same seventeen columns back, so a schema
 * change touches the statement, the binds and the mapping together. Fields that are absent are
 * bound as NULL, so every placeholder is filled.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ContactProfile;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import invalidation.j_2;

public final class ProfileInsertionAdapter extends j_2 {
    public ProfileInsertionAdapter(CoreDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `Profile` (`uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(SupportSQLiteStatement sav, Object contactProfile) {
        ContactProfile contactProfile2 = (ContactProfile) contactProfile;
        // Even uid, the first column, may be bound as NULL when the profile has none.
        if (contactProfile2.getUid() == null) {
            sav.bindNull(1);
        } else {
            sav.bindString(1, contactProfile2.getUid());
        }
        if (contactProfile2.getRuid() == null) {
            sav.bindNull(2);
        } else {
            sav.bindString(2, contactProfile2.getRuid());
        }
        if (contactProfile2.getFullName() == null) {
            sav.bindNull(3);
        } else {
            sav.bindString(3, contactProfile2.getFullName());
        }
        if (contactProfile2.getFirstName() == null) {
            sav.bindNull(4);
        } else {
            sav.bindString(4, contactProfile2.getFirstName());
        }
        if (contactProfile2.getMiddleName() == null) {
            sav.bindNull(5);
        } else {
            sav.bindString(5, contactProfile2.getMiddleName());
        }
        if (contactProfile2.getLastName() == null) {
            sav.bindNull(6);
        } else {
            sav.bindString(6, contactProfile2.getLastName());
        }
        if (contactProfile2.getPrefix() == null) {
            sav.bindNull(7);
        } else {
            sav.bindString(7, contactProfile2.getPrefix());
        }
        if (contactProfile2.getJobTitle() == null) {
            sav.bindNull(8);
        } else {
            sav.bindString(8, contactProfile2.getJobTitle());
        }
        if (contactProfile2.getCompany() == null) {
            sav.bindNull(9);
        } else {
            sav.bindString(9, contactProfile2.getCompany());
        }
        if (contactProfile2.getDepartment() == null) {
            sav.bindNull(10);
        } else {
            sav.bindString(10, contactProfile2.getDepartment());
        }
        if (contactProfile2.getPicture() == null) {
            sav.bindNull(11);
        } else {
            sav.bindString(11, contactProfile2.getPicture());
        }
        if (contactProfile2.getPhone() == null) {
            sav.bindNull(12);
        } else {
            sav.bindString(12, contactProfile2.getPhone());
        }
        if (contactProfile2.getEmail() == null) {
            sav.bindNull(13);
        } else {
            sav.bindString(13, contactProfile2.getEmail());
        }
        // sort and sortInitial are Integers unboxed with intValue and widened into bindLong; a
        // null value is bound as NULL before any unboxing happens.
        if (contactProfile2.getSort() == null) {
            sav.bindNull(14);
        } else {
            sav.bindLong(14, contactProfile2.getSort().intValue());
        }
        if (contactProfile2.getSortInitial() == null) {
            sav.bindNull(15);
        } else {
            sav.bindLong(15, contactProfile2.getSortInitial().intValue());
        }
        if (contactProfile2.getContent() == null) {
            sav.bindNull(16);
        } else {
            sav.bindString(16, contactProfile2.getContent());
        }
        // lastUpdated is a Long and is stored as an integer value, with NULL when absent.
        if (contactProfile2.getLastUpdated() == null) {
            sav.bindNull(17);
        } else {
            sav.bindLong(17, contactProfile2.getLastUpdated().longValue());
        }
    }
}
