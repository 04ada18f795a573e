package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Yields the first column of the first row as an Integer. Any later rows are ignored.
 */
public final class FirstIntQuery implements Callable {
   public final androidx.room.RoomSQLiteQuery query;
   public final CommentDaoImpl dao;

   public FirstIntQuery(CommentDaoImpl dao,  androidx.room.RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = o1.c_2.b(this.dao.database, query, false);

      Object result;
      try {
         Integer value;
         found: {
            // An empty result and a NULL first value both end as null. Only a non-NULL value is
            // boxed.
            if (cursor.moveToFirst()) {
               present: {
                  if (cursor.isNull(0)) {
                     break present;
                  }

                  value = cursor.getInt(0);
                  break found;
               }
            }

            value = null;
         }

         result = value;
      } finally {
         // Unlike the list queries, query.release() is not called here.
         cursor.close();
      }

      return result;
   }

   // The query is reused on every call, so it is only released when this callable is collected.
   @Override
   public final void finalize() {
      query.release();
   }
}
