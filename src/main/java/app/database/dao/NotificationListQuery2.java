/*
 * Loads every row of a notification query into a list of ContentNotificationEntity objects,
 * converting the type, date, data and aggregation columns through helper calls. call brackets the
 * read with dao.database.c() before and dao.database.l() after, and calls p() only once every row
 * is mapped. The nested try blocks mean l() runs even if the query or a row conversion throws.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContentNotificationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationListQuery2 implements Callable {
   public final androidx.room.RoomSQLiteQuery query;
   public final ContentNotificationDaoImpl dao;

   public NotificationListQuery2(ContentNotificationDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // Called before the cursor is opened, so the read happens after it.
      dao.database.c();

      Object result;
      Cursor cursor;
      try {
         // If opening the cursor throws, the inner finally never runs, but the outer l() still
         // does.
         cursor = o1.c_2.b(this.dao.database, this.query, false);

         Object notifications;
         try {
            int idIndex = o1.b_2.b(cursor, "id");
            int typeIndex = o1.b_2.b(cursor, "type");
            int cdateIndex = o1.b_2.b(cursor, "cdate");
            int channelIdIndex = o1.b_2.b(cursor, "channelId");
            int articleIdIndex = o1.b_2.b(cursor, "articleId");
            int readStatusIndex = o1.b_2.b(cursor, "read_status");
            int dataIndex = o1.b_2.b(cursor, "data");
            int aggregationIndex = o1.b_2.b(cursor, "aggregation");
            int countIndex = o1.b_2.b(cursor, "count");
            ArrayList<ContentNotificationEntity> list = new ArrayList<ContentNotificationEntity>(cursor.getCount());

            while(cursor.moveToNext()) {
               // type goes through androidx.lifecycle.a1_2.e0 and cdate through aj.b_2.l; data and
               // aggregation both go through e1.a_2.f. channelId and articleId are boxed so NULL
               // stays null, read_status is true for any non-zero value, and count is read as a
               // plain int.
               ContentNotificationEntity notification = new ContentNotificationEntity(cursor.getLong(idIndex), androidx.lifecycle.a1_2.e0(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex)), aj.b_2.l(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex)), cursor.isNull(channelIdIndex) ? null : cursor.getLong(channelIdIndex), cursor.isNull(articleIdIndex) ? null : cursor.getLong(articleIdIndex), cursor.getInt(readStatusIndex) != 0, e1.a_2.f(cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex)), e1.a_2.f(cursor.isNull(aggregationIndex) ? null : cursor.getString(aggregationIndex)), cursor.getInt(countIndex));

               list.add(notification);
            }

            // Reached only after the loop ends normally; if any row conversion throws, p() is
            // skipped but l() still runs.
            dao.database.p();
            notifications = list;
         } finally {
            // The inner finally closes the cursor and calls query.release() before the outer l() runs.
            cursor.close();
            query.release();
         }

         result = notifications;
      } finally {
         // Runs on every path out of the outer try, success or failure.
         dao.database.l();
      }

      return result;
   }
}
