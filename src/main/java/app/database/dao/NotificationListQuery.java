/*
 * Reads every row of a notification query into ContentNotificationEntity objects, with all of
 * call()'s work placed between database.c() and database.l(). Each row's type text goes through
 * a1_2.e0 and its date through DateConverter. Its data and aggregation JSON text go through
 * JsonConverter.toMap, and the nullable channel and article ids become a Long or null.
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

/**
 * Same row mapping as NotificationQuery. The difference is that call() never runs query.release(), so
 * the same callable can run its query more than once.
 */
public final class NotificationListQuery implements Callable {
    /**
     * Only its database field is used.
     */
    public final ContentNotificationDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public NotificationListQuery(final ContentNotificationDaoImpl dao, final androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is no longer referenced.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        // c() runs before the cursor is opened, and l() sits in the outer finally, so l() runs
        // even if opening the cursor or mapping a row throws.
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
                final ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    final long id = cursor.getLong(idColumn);
                    // A NULL type column is passed to e0 as null rather than skipped.
                    final NotificationType type = androidx.lifecycle.a1_2.e0(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                    final Date cdate = DateConverter.toDate(cursor.isNull(cdateColumn) ? null : cursor.getString(cdateColumn));
                    // Both ids are boxed only when present, so a missing channel or article reads
                    // as null rather than as a number.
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
                    // read_status is true for any non-zero value. count, below, is read without a
                    // null check.
                    final boolean readStatus = cursor.getInt(readStatusColumn) != 0;
                    // JsonConverter.toMap receives null for a NULL column.
                    final Map data = JsonConverter.toMap(cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn));
                    final Map aggregation = JsonConverter.toMap(cursor.isNull(aggregationColumn) ? null : cursor.getString(aggregationColumn));
                    final int count = cursor.getInt(countColumn);
                    list.add(new ContentNotificationEntity(id, type, cdate, channelId, articleId, readStatus, data, aggregation, count));
                }
                // p() is reached only after every row has mapped. An exception in the loop skips
                // p(), while both finally blocks still close the cursor and run l().
                this.dao.database.p();
                return list;
            }
            finally {
                // Only the cursor is closed here. query.release() is left to finalize().
                cursor.close();
            }
        }
        finally {
            this.dao.database.l();
        }
    }
}
