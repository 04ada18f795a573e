/*
 * Runs a SupportSQLiteQuery and turns each row into an entry through ArticleDao3.mapRow, returning
 * the entries in cursor order; the cursor is closed in a finally block even if mapping throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EntityListQuery implements Callable {
   public final ArticleDao3 dao;
   public final SupportSQLiteQuery query;

   public EntityListQuery(ArticleDao3 articleDao3, androidx.sqlite.db.SupportSQLiteQuery sqliteQuery) {
      this.dao = articleDao3;
      this.query = sqliteQuery;
   }

   @Override
   public final Object call() {
      Cursor cursor = o1.c_2.b(this.dao.database, this.query, false);

      ArrayList list;
      try {
         // Unlike the classes built on RoomSQLiteQuery, call has no c(), p() or l() around the
         // read and never releases the query; an empty result gives an empty list.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            list.add(ArticleDao3.mapRow(this.dao, cursor));
         }
      } finally {
         cursor.close();
      }

      return list;
   }
}
