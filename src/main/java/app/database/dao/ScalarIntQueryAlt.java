/*
 * Reads a single integer result: the first column of the first row becomes an Integer, and an
 * empty result or SQL NULL yields null. The cursor is closed in a finally block and the query is
 * released in finalize, so the instance can be called repeatedly.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class ScalarIntQueryAlt implements Callable {
   public final CommentDaoImpl dao;
   public final androidx.room.RoomSQLiteQuery query;

   public ScalarIntQueryAlt(CommentDaoImpl commentDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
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
         // moveToFirst is checked before isNull, so an empty cursor never reaches getInt; no c()
         // or l() call wraps this read.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
      } finally {
         cursor.close();
      }
   }
}
