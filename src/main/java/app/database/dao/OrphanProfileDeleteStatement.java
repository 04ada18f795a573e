package app.database.dao;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import invalidation.SharedStatement;

public final class OrphanProfileDeleteStatement extends SharedStatement {
  public OrphanProfileDeleteStatement(CoreDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Removes profiles whose uid no collectionProfiles row references through profileId; takes no
    // arguments.
    return "DELETE FROM profile WHERE uid NOT IN (SELECT profileId FROM collectionProfiles)";
  }
}
