/*
 * Writes the state of one ContentNotificationEntity back to its existing row in
 * ContentNotification. b gives an UPDATE OR ABORT statement with ten placeholders, and d binds
 * them: nine SET values in column order, then the id again for the WHERE clause. With OR ABORT, a
 * constraint violation stops the statement and undoes that statement's changes. An id with no
 * matching row updates nothing.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ContentNotificationEntity;

import dates.DateConverter;

import app.notification.article.NotificationType;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.Map;

public final class ContentNotificationUpdater extends l1.i_2 {
   public ContentNotificationUpdater(CoreDatabase database) {
      super(database);
   }

   @Override
   public final void d(SupportSQLiteStatement statement, Object entity) {
      ContentNotificationEntity notification = (ContentNotificationEntity) entity;
      // The id fills both placeholder 1 and placeholder 10, so the row is located by its id and
      // that id is written back unchanged.
      statement.bindLong(1, notification.getId());
      NotificationType type = notification.getType();
      ci.i_2.g(type, "value");
      // The type is stored as the enum's apiName string, and a null apiName binds NULL.
      String apiName = type.apiName;
      if (apiName == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, apiName);
      }

      String cdate = DateConverter.fromDate(notification.getCdate());
      if (cdate == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, cdate);
      }

      if (notification.getChannelId() == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, notification.getChannelId());
      }

      if (notification.getArticleId() == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, notification.getArticleId());
      }

      // read_status is stored as 1 for true and 0 for false.
      statement.bindLong(6, (long) (notification.getRead_status() ? 1 : 0));
      Map<String, Object> data = notification.getData();
      String dataJson;
      // Both maps go through the same conversion to a string; a null map skips the conversion, and
      // a null result from the conversion also binds NULL.
      if (data == null) {
         dataJson = null;
      } else {
         dataJson = androidx.lifecycle.a1_2.c0(data);
      }

      if (dataJson == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, dataJson);
      }

      Map<String, Object> aggregation = notification.getAggregation();
      String aggregationJson = null;
      if (aggregation != null) {
         aggregationJson = androidx.lifecycle.a1_2.c0(aggregation);
      }

      if (aggregationJson == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, aggregationJson);
      }

      statement.bindLong(9, notification.getCount());
      statement.bindLong(10, notification.getId());
   }

   @Override
   public final String b() {
      return "UPDATE OR ABORT `ContentNotification` SET `id` = ?,`type` = ?,`cdate` = ?,`channelId` = ?,`articleId` = ?,`read_status` = ?,`data` = ?,`aggregation` = ?,`count` = ? WHERE `id` = ?";
   }
}
