/*
 * Supplies the shared statement that deletes collectionprofiles rows for one bound collectionId.
 * SQLite matches the collectionProfiles qualifier to the table case-insensitively.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class CollectionProfileDeleteQuery extends SharedSQLiteStatement {

  public CollectionProfileDeleteQuery(CoreDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM collectionprofiles WHERE collectionProfiles.collectionId=?";
    return query;
  }
}
