/*
 * Reads notification rows from a prepared query inside a database transaction and maps each one to
 * a ContentNotificationEntity. Along the way it converts the type column, the date text and two
 * JSON text columns. The cursor is closed at the end of every call, but the query is released only
 * in finalize, so the same instance can be called again with its bound arguments.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContentNotificationEntity;
import dates.DateConverter;
import invalidation.RoomSQLiteQuery;
import app.database.converter.JsonConverter;
import app.notification.article.NotificationType;
import roomutil.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class NotificationQueryCallable implements Callable<List<ContentNotificationEntity>> {
    public final ContentNotificationDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sqliteQuery;

    public NotificationQueryCallable(ContentNotificationDaoImpl contentNotificationDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = contentNotificationDaoImpl;
        this.sqliteQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<ContentNotificationEntity> call() {
        ContentNotificationDaoImpl contentNotificationDaoImpl = this.dao;
        // Reading inside a transaction means all rows come from one consistent state.
        // endTransaction runs in the outer finally, after the inner finally has closed the cursor.
        contentNotificationDaoImpl.database.beginTransaction();
        try {
            Cursor query = DBUtil.query(contentNotificationDaoImpl.database, this.sqliteQuery, false);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                int cdateIndex = CursorUtil.getColumnIndexOrThrow(query, "cdate");
                int channelIdIndex = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                int articleIdIndex = CursorUtil.getColumnIndexOrThrow(query, "articleId");
                int readStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "read_status");
                int dataIndex = CursorUtil.getColumnIndexOrThrow(query, "data");
                int aggregationIndex = CursorUtil.getColumnIndexOrThrow(query, "aggregation");
                int countIndex = CursorUtil.getColumnIndexOrThrow(query, "count");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    long id = query.getLong(idIndex);
                    NotificationType notificationType = androidx.lifecycle.a1_2.e0(query.isNull(typeIndex) ? null : query.getString(typeIndex));
                    Date cdate = DateConverter.toDate(query.isNull(cdateIndex) ? null : query.getString(cdateIndex));
                    // channelId and articleId stay boxed, so a notification without a channel or
                    // article keeps null rather than 0.
                    Long channelId = query.isNull(channelIdIndex) ? null : Long.valueOf(query.getLong(channelIdIndex));
                    Long articleId;
                    if (query.isNull(articleIdIndex)) {
                        articleId = null;
                    } else {
                        articleId = Long.valueOf(query.getLong(articleIdIndex));
                    }
                    // read_status is true for any nonzero stored value.
                    boolean readStatus = query.getInt(readStatusIndex) != 0;
                    String data;
                    if (query.isNull(dataIndex)) {
                        data = null;
                    } else {
                        data = query.getString(dataIndex);
                    }
                    // data and aggregation hold JSON text. A NULL column is passed to
                    // JsonConverter.toMap as null.
                    Map<String, String> dataMap = JsonConverter.toMap(data);
                    String aggregation;
                    if (query.isNull(aggregationIndex)) {
                        aggregation = null;
                    } else {
                        aggregation = query.getString(aggregationIndex);
                    }
                    Map<String, String> aggregationMap = JsonConverter.toMap(aggregation);
                    int count = query.getInt(countIndex);
                    arrayList.add(new ContentNotificationEntity(id, notificationType, cdate, channelId, articleId, readStatus, dataMap, aggregationMap, count));
                }
                // The transaction is marked successful only after every row has been mapped. If
                // any conversion throws, this is skipped and endTransaction rolls back.
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Because the query is released here rather than in call, it stays bound for each repeated
        // call and is freed only when the callable is garbage-collected.
        this.sqliteQuery.release();
    }
}
