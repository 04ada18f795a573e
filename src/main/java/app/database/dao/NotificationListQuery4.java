/*
 * Reads every row of a notification query into a list of ContentNotificationEntity. Column
 * positions are fetched by name once before the loop, and each row is mapped field by field. The
 * query is released only in finalize, so call can be run more than once on the same instance.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContentNotificationEntity;
import dates.DateConverter;
import app.database.converter.JsonConverter;
import invalidation.b0_2;
import o1.b_2;
import o1.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationListQuery4 implements Callable<List<ContentNotificationEntity>> {
    public final androidx.room.RoomSQLiteQuery query;
    public final ContentNotificationDaoImpl dao;

    public NotificationListQuery4(ContentNotificationDaoImpl contentNotificationDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = contentNotificationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<ContentNotificationEntity> call() throws Exception {
        // database.c() comes before the read, p() only once the whole list is built, and l() in
        // the finally whatever happens.
        this.dao.database.c();
        try {
            Cursor cursor = c_2.b(this.dao.database, this.query, false);
            try {
                int colId = b_2.b(cursor, "id");
                int colType = b_2.b(cursor, "type");
                int colCdate = b_2.b(cursor, "cdate");
                int colChannelId = b_2.b(cursor, "channelId");
                int colArticleId = b_2.b(cursor, "articleId");
                int colReadStatus = b_2.b(cursor, "read_status");
                int colData = b_2.b(cursor, "data");
                int colAggregation = b_2.b(cursor, "aggregation");
                int colCount = b_2.b(cursor, "count");
                // The list is presized to the row count, so an empty result gives an empty list,
                // not null.
                ArrayList<ContentNotificationEntity> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // channelId and articleId become null Longs for NULL, read_status is true for
                    // any nonzero value, data and aggregation are both parsed by
                    // JsonConverter.toMap, and count is read as a plain int.
                    arrayList.add(new ContentNotificationEntity(cursor.getLong(colId), androidx.lifecycle.a1_2.e0(cursor.isNull(colType) ? null : cursor.getString(colType)), DateConverter.toDate(cursor.isNull(colCdate) ? null : cursor.getString(colCdate)), cursor.isNull(colChannelId) ? null : Long.valueOf(cursor.getLong(colChannelId)), cursor.isNull(colArticleId) ? null : Long.valueOf(cursor.getLong(colArticleId)), cursor.getInt(colReadStatus) != 0, JsonConverter.toMap(cursor.isNull(colData) ? null : cursor.getString(colData)), JsonConverter.toMap(cursor.isNull(colAggregation) ? null : cursor.getString(colAggregation)), cursor.getInt(colCount)));
                }
                this.dao.database.p();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
