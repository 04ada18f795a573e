/*
 * Runs a query in a transaction and returns the first column of its first row as an Integer. It
 * returns null when there are no rows or that value is NULL. The query is released only in
 * finalize, so the same callable can run more than once.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntCallable implements Callable {
   public final ContentNotificationDaoImpl dao;
   public final RoomSQLiteQuery query;
   
   public FirstIntCallable(ContentNotificationDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }
   
   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      Object result;
      Integer value;
      try {
         Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
         try {
            // For rows (5) and (9) the result is 5; with zero rows, or a NULL first value, it is
            // null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
               value = cursor.getInt(0);
            } else {
               value = null;
            }

            this.dao.database.setTransactionSuccessful();
            result = value;
         } finally {
            cursor.close();
         }
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }

   @Override
   public final void finalize() {
      this.query.release();
   }
}
