/*
 * Supplies a reusable, parameterless Room statement that deletes each profile row whose uid
 * appears as no profileId in collectionProfiles.
 */
package app.database.dao;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import androidx.room.SharedSQLiteStatement;

public final class OrphanProfileDeleteStatement extends SharedSQLiteStatement {
  public OrphanProfileDeleteStatement(CoreDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM profile WHERE uid NOT IN (SELECT profileId FROM collectionProfiles)";
  }
}
