/*
 * Reads all notification rows from a Room query in one pass inside a transaction and returns them
 * as ContentNotificationEntity objects, with no related rows loaded. Each row's type string goes
 * through a1_2.e0, its date string through DateConverter, and its data and aggregation JSON
 * strings through JsonConverter.toMap. The cursor is closed and the query released after this
 * single run.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.lifecycle.a1_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.article.ContentNotificationEntity;
import app.notification.article.NotificationType;
import dates.DateConverter;
import app.database.converter.JsonConverter;

public final class NotificationQuery2 implements Callable {
   public final ContentNotificationDaoImpl dao;
   public final RoomSQLiteQuery query;

   public NotificationQuery2(ContentNotificationDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      try {
         // The flag is false, as in the other single-pass reader, because the rows are walked only
         // once.
         Cursor cursor = DBUtil.query(this.dao.database, this.query, false);

         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int cdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cdate");
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
            int readStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read_status");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int aggregationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aggregation");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            // Sized to the row count; an empty result returns an empty list, not null.
            ArrayList notifications = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               // A NULL type column passes null into the conversion.
               NotificationType type = a1_2.e0(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
               Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
               // channelId and articleId are boxed Longs so a NULL column stays null; id is read
               // as a primitive.
               Long channelId;
               if (cursor.isNull(channelIdIndex)) {
                  channelId = null;
               } else {
                  channelId = cursor.getLong(channelIdIndex);
               }

               Long articleId;
               if (cursor.isNull(articleIdIndex)) {
                  articleId = null;
               } else {
                  articleId = cursor.getLong(articleIdIndex);
               }

               boolean read;
               // read_status has no null check: nonzero is true and zero is false.
               if (cursor.getInt(readStatusIndex) != 0) {
                  read = true;
               } else {
                  read = false;
               }

               String dataJson;
               if (cursor.isNull(dataIndex)) {
                  dataJson = null;
               } else {
                  dataJson = cursor.getString(dataIndex);
               }

               // A NULL data column passes null to JsonConverter.toMap; the aggregation column
               // below is converted the same way.
               Map data = JsonConverter.toMap(dataJson);
               String aggregationJson;
               if (cursor.isNull(aggregationIndex)) {
                  aggregationJson = null;
               } else {
                  aggregationJson = cursor.getString(aggregationIndex);
               }

               // count is read as a primitive int with no null check, and the aggregation map is
               // built inline as a constructor argument.
               notifications.add(new ContentNotificationEntity(id, type, cdate, channelId, articleId, read, data, JsonConverter.toMap(aggregationJson), cursor.getInt(countIndex)));
            }

            this.dao.database.setTransactionSuccessful();
            return notifications;
         } finally {
            cursor.close();
            // Releasing the query in finally ties it to this one call; the transaction ends only
            // after the cursor is closed.
            this.query.release();
         }
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
