/*
 * Supplies the DELETE text and bindings for removing one CollectionProfiles row, matched on both
 * collectionId and profileId, which are bound at positions 1 and 2.
 */
package app.channel.store;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.CollectionProfiles;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class CollectionProfileDeleteAdapter extends l1.i_2 {
  public CollectionProfileDeleteAdapter(CoreDatabase birthday) {
    super(birthday);
  }

  @Override
  public final String b() {
    return "DELETE FROM `CollectionProfiles` WHERE `collectionId` = ? AND `profileId` = ?";
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object o) {
    CollectionProfiles entity = (CollectionProfiles) o;
    statement.bindLong(1, entity.collectionId);
    // A null profileId binds NULL, which = ? never matches in SQL, so no row is removed.
    if (entity.profileId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.profileId);
    }
  }
}
