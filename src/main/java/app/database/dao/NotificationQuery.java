/*
 * Reads every row of a notification query into a list of ContentNotificationEntity. It converts
 * type text through a1_2.e0, dates through DateConverter, and the data and aggregation columns
 * through JsonConverter.toMap. The work sits between database.c() and database.l(), with p()
 * reached only after all rows have mapped. Unlike NotificationListQuery, it releases the query in
 * the inner finally, so each instance answers a single call.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContentNotificationEntity;
import app.notification.article.NotificationType;
import dates.DateConverter;
import app.database.converter.JsonConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

public final class NotificationQuery implements Callable {
    public final ContentNotificationDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public NotificationQuery(final ContentNotificationDaoImpl dao, final androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // l() in the outer finally runs after the inner finally, so close() and release() both
        // happen before it.
        this.dao.database.c();
        try {
            final Cursor cursor = o1.c_2.b(this.dao.database, this.query, false);
            try {
                final int idColumn = o1.b_2.b(cursor, "id");
                final int typeColumn = o1.b_2.b(cursor, "type");
                final int cdateColumn = o1.b_2.b(cursor, "cdate");
                final int channelIdColumn = o1.b_2.b(cursor, "channelId");
                final int articleIdColumn = o1.b_2.b(cursor, "articleId");
                final int readStatusColumn = o1.b_2.b(cursor, "read_status");
                final int dataColumn = o1.b_2.b(cursor, "data");
                final int aggregationColumn = o1.b_2.b(cursor, "aggregation");
                final int countColumn = o1.b_2.b(cursor, "count");
                // Sized from the row count; a query with no rows gives an empty list.
                final ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    final long id = cursor.getLong(idColumn);
                    final NotificationType type = androidx.lifecycle.a1_2.e0(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                    final Date cdate = DateConverter.toDate(cursor.isNull(cdateColumn) ? null : cursor.getString(cdateColumn));
                    // channelId and articleId stay null when the column is NULL; getLong is called
                    // only when a value is present.
                    Long channelId;
                    if (cursor.isNull(channelIdColumn)) {
                        channelId = null;
                    }
                    else {
                        channelId = cursor.getLong(channelIdColumn);
                    }
                    Long articleId;
                    if (cursor.isNull(articleIdColumn)) {
                        articleId = null;
                    }
                    else {
                        articleId = cursor.getLong(articleIdColumn);
                    }
                    // A non-zero read_status gives true, for example 1 gives true and 0 gives
                    // false.
                    final boolean readStatus = cursor.getInt(readStatusColumn) != 0;
                    final Map data = JsonConverter.toMap(cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn));
                    final Map aggregation = JsonConverter.toMap(cursor.isNull(aggregationColumn) ? null : cursor.getString(aggregationColumn));
                    final int count = cursor.getInt(countColumn);
                    list.add(new ContentNotificationEntity(id, type, cdate, channelId, articleId, readStatus, data, aggregation, count));
                }
                // Skipped if any row throws; the cursor is still closed, the query released and
                // l() run.
                this.dao.database.p();
                return list;
            }
            finally {
                // close() comes before release(), and both run whether the loop succeeded or
                // failed.
                cursor.close();
                this.query.release();
            }
        }
        finally {
            this.dao.database.l();
        }
    }
}
