/*
 * A reusable shared statement that deletes each article row whose sort is NULL; rows with any sort
 * value, including 0, are kept.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class DeleteUnsortedArticles extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM article WHERE sort IS NULL";
   }
   
   public DeleteUnsortedArticles(CoreDatabase database) {
      super(database);
   }
}
