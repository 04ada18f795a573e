/*
 * A reusable shared statement that deletes every row of the searchresult table; it binds no
 * parameters.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class DeleteAllSearchResults extends SharedSQLiteStatement {
   public DeleteAllSearchResults(CoreDatabase database) {
      super(database);
   }
   
   @Override
   public final String createQuery() {
      return "DELETE FROM searchresult";
   }
}
