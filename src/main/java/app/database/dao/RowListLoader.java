/*
 * Runs a query in a transaction and turns every row into a ChannelTag, reading the columns by
 * position rather than by name. The query is released after the single run.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.article.ChannelTag;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RowListLoader implements Callable {
   public final ChannelTagDaoImpl dao;
   public final RoomSQLiteQuery query;
   
   public RowListLoader(ChannelTagDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }
   
   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      Object result;
      try {
         Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
         try {
            // The list is presized to the row count, and rows are added in cursor order.
            ArrayList list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               // The select list must be ordered as a nullable text column, then a numeric id,
               // then a nullable text column.
               String first;
               if (cursor.isNull(0)) {
                  first = null;
               } else {
                  first = cursor.getString(0);
               }

               long id = cursor.getLong(1);
               String third;
               if (cursor.isNull(2)) {
                  third = null;
               } else {
                  third = cursor.getString(2);
               }

               // The constructor takes the id from column 1 first, then column 0, then column 2,
               // so a row ("a", 3, NULL) gives ChannelTag(3, "a", null).
               ChannelTag tag = new ChannelTag(id, first, third);
               list.add(tag);
            }

            this.dao.database.setTransactionSuccessful();
            result = list;
         } finally {
            cursor.close();
            // Releasing the query here makes this loader single-use.
            this.query.release();
         }
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
