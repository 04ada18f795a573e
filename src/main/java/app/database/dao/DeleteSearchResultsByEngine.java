/*
 * A reusable shared statement that deletes the searchresult rows whose engine column equals its
 * single bound parameter.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class DeleteSearchResultsByEngine extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM searchresult WHERE engine=?";
   }
   
   public DeleteSearchResultsByEngine(CoreDatabase database) {
      super(database);
   }
}
