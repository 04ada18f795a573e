/*
 * Holds a reusable Room delete statement. It removes ProfileCollection rows of type
 * conversation_members whose id is not used as a profileCollectionId by any conversation row.
 */
package app.database.dao;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteOrphanMembersQuery extends SharedSQLiteStatement {
   public DeleteOrphanMembersQuery(CoreDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ProfileCollection WHERE type=\"conversation_members\" AND id NOT IN (SELECT profileCollectionId FROM conversation)";
   }
}
