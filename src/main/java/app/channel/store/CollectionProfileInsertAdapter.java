/*
 * Supplies the INSERT OR REPLACE text and bindings for one CollectionProfiles row. Under SQLite's
 * rule, a row that conflicts with an existing key replaces it rather than failing.
 */
package app.channel.store;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.CollectionProfiles;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class CollectionProfileInsertAdapter extends l1.j_2 {
  public CollectionProfileInsertAdapter(CoreDatabase birthday) {
    super(birthday);
  }

  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `CollectionProfiles` (`collectionId`,`profileId`) VALUES (?,?)";
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object o) {
    CollectionProfiles entity = (CollectionProfiles) o;
    statement.bindLong(1, entity.collectionId);
    // Bound in column-list order: collectionId at 1, and profileId or NULL at 2.
    if (entity.profileId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.profileId);
    }
  }
}
