/*
 * Runs a notification query inside a transaction and converts every row into a
 * ContentNotificationEntity, returning them in cursor order. Columns are located once by name
 * before the loop, and each row then reads them by index. The inner finally closes the cursor and
 * releases the query. endTransaction in the outer finally commits only if the loop finished.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.a1_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.article.ContentNotificationEntity;
import dates.DateConverter;
import app.database.converter.JsonConverter;
import app.notification.article.NotificationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

public final class NotificationListCallable implements Callable {

  @Override
  public final Object call() {
    this.dao.database.beginTransaction();
    ArrayList result;
    try {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
      try {
        // getColumnIndexOrThrow fails as soon as the query lacks one of the nine columns, before
        // any row is read. The transaction then ends without being marked successful.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int cdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cdate");
        int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
        int readStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read_status");
        int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        int aggregationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aggregation");
        int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
        // Sized to the row count, since each row adds one entity.
        result = new ArrayList(cursor.getCount());

        while(cursor.moveToNext()) {
          // id, read_status and count are read without isNull checks, while the other columns map
          // NULL to null before conversion.
          long id = cursor.getLong(idIndex);
          NotificationType notificationType = a1_2.e0(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
          Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
          Long channelId = cursor.isNull(channelIdIndex) ? null : Long.valueOf(cursor.getLong(channelIdIndex));
          Long articleId = cursor.isNull(articleIdIndex) ? null : Long.valueOf(cursor.getLong(articleIdIndex));
          // Any non-zero read_status counts as read.
          boolean readStatus = cursor.getInt(readStatusIndex) != 0;
          // The data and aggregation JSON text is handed to JsonConverter.toMap, which receives
          // null for a NULL column.
          Map dataMap = JsonConverter.toMap(cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex));
          Map aggregationMap = JsonConverter.toMap(cursor.isNull(aggregationIndex) ? null : cursor.getString(aggregationIndex));
          int count = cursor.getInt(countIndex);
          result.add(new ContentNotificationEntity(
              id,
              notificationType,
              cdate,
              channelId,
              articleId,
              readStatus,
              dataMap,
              aggregationMap,
              count
          ));
        }

        this.dao.database.setTransactionSuccessful();
      } finally {
        cursor.close();
        this.query.release();
      }
    } finally {
      this.dao.database.endTransaction();
    }
    return result;
  }

  public NotificationListCallable(final ContentNotificationDaoImpl dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  public final ContentNotificationDaoImpl dao;
  public final RoomSQLiteQuery query;
}
