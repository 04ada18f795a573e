/*
 * Binds one Source object into an INSERT OR REPLACE on the Source table. b gives the four-column
 * statement and d fills id, title, kind and rawType by position, so a row clashing on a uniqueness
 * constraint such as the key is replaced.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Source;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class SourceInsertAdapter extends l1.j_2 {
   public SourceInsertAdapter(CoreDatabase database) {
      super(database);
   }

   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `Source` (`id`,`title`,`kind`,`rawType`) VALUES (?,?,?,?)";
   }

   @Override
   public final void d(SupportSQLiteStatement statement, Object entity) {
      Source source = (Source) entity;
      statement.bindLong(1, source.getId());
      // The three text fields are nullable and bind SQL NULL when absent, while id is bound
      // directly with no null check.
      if (source.getTitle() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, source.getTitle());
      }

      if (source.getKind() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, source.getKind());
      }

      if (source.getRawType() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, source.getRawType());
      }
   }
}
