/*
 * Runs a prepared query and returns the first column of the first row as an Integer, or null when
 * there are no rows or that value is NULL. The cursor is closed in a finally block, and the query
 * is released only in finalize.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class ScalarIntQuery implements Callable {
   public final CommentDaoImpl dao;
   public final androidx.room.RoomSQLiteQuery query;

   public ScalarIntQuery(CommentDaoImpl commentDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = commentDaoImpl;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final void finalize() {
      this.query.release();
   }

   @Override
   public final Object call() {
      Cursor cursor = o1.c_2.b(this.dao.database, this.query, false);

      try {
         // For example, a query yielding one row holding 5 returns 5, while an empty result and a
         // NULL cell both return null.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
      } finally {
         cursor.close();
      }
   }
}
