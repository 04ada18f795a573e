/*
 * Binds a ContactProfile into an UPDATE OR ABORT on the Profile table. Placeholders 1 to 17 set
 * every column in the order listed in createQuery, and placeholder 18 repeats the uid for the
 * WHERE clause. The row is therefore located by the entity's own uid, and that uid is written back
 * unchanged. Adding or reordering a column means changing createQuery and bind together.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ContactProfile;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ProfileUpdateAdapter extends EntityDeletionOrUpdateAdapter {

  /**
   * The database is passed to the base adapter, which compiles the SQL from createQuery.
   */
  public ProfileUpdateAdapter(CoreDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Backticks quote each identifier, and OR ABORT undoes only this statement if a constraint
    // fails.
    return "UPDATE OR ABORT `" + "Profile"
        + "` SET `" + "uid"
        + "` = ?,`" + "ruid"
        + "` = ?,`" + "fullName"
        + "` = ?,`" + "firstName"
        + "` = ?,`" + "middleName"
        + "` = ?,`" + "lastName"
        + "` = ?,`" + "prefix"
        + "` = ?,`" + "jobTitle"
        + "` = ?,`" + "company"
        + "` = ?,`" + "department"
        + "` = ?,`" + "picture"
        + "` = ?,`" + "phone"
        + "` = ?,`" + "email"
        + "` = ?,`" + "sort"
        + "` = ?,`" + "sortInitial"
        + "` = ?,`" + "content"
        + "` = ?,`" + "lastUpdated"
        + "` = ? WHERE `" + "uid" + "` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity_) {
    // The cast fails with ClassCastException for anything other than a ContactProfile.
    final ContactProfile entity = (ContactProfile) entity_;
    // Each nullable field binds NULL when absent, so clearing a field on the entity clears it in
    // the row.
    if (entity.getUid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getUid());
    }
    if (entity.getRuid() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getRuid());
    }
    if (entity.getFullName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getFullName());
    }
    if (entity.getFirstName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getFirstName());
    }
    if (entity.getMiddleName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMiddleName());
    }
    if (entity.getLastName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getLastName());
    }
    if (entity.getPrefix() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getPrefix());
    }
    if (entity.getJobTitle() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getJobTitle());
    }
    if (entity.getCompany() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getCompany());
    }
    if (entity.getDepartment() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getDepartment());
    }
    if (entity.getPicture() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getPicture());
    }
    if (entity.getPhone() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getPhone());
    }
    if (entity.getEmail() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getEmail());
    }
    // sort, sortInitial and lastUpdated are the numeric columns and go through bindLong. The
    // Integer values widen to long, so sort 4 binds as 4L.
    if (entity.getSort() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.getSort());
    }
    if (entity.getSortInitial() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getSortInitial());
    }
    if (entity.getContent() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getContent());
    }
    if (entity.getLastUpdated() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, entity.getLastUpdated());
    }
    // A null uid binds NULL here. Since uid = NULL is never true in SQL, such an entity updates no
    // row.
    if (entity.getUid() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getUid());
    }
  }
}
