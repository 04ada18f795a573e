/*
 * Runs one stored notification query and maps every row to a ContentNotificationEntity. call()
 * places the read between the database's c() and l() calls and calls p() only after all rows are
 * mapped. It closes the cursor on both the normal path and the exception path. The query object
 * outlives each call and is released only in finalize.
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

public final class NotificationCallable implements Callable {
    public final ContentNotificationDaoImpl owner;
    public final androidx.room.RoomSQLiteQuery query;

    @Override
    public final Object call() {
        Long articleId;
        this.owner.database.c();
        try {
            Cursor cursor = o1.c_2.b(this.owner.database, this.query, false);
            try {
                int idColumn = o1.b_2.b(cursor, "id");
                int typeColumn = o1.b_2.b(cursor, "type");
                int cdateColumn = o1.b_2.b(cursor, "cdate");
                int channelIdColumn = o1.b_2.b(cursor, "channelId");
                int articleIdColumn = o1.b_2.b(cursor, "articleId");
                int readStatusColumn = o1.b_2.b(cursor, "read_status");
                int dataColumn = o1.b_2.b(cursor, "data");
                int aggregationColumn = o1.b_2.b(cursor, "aggregation");
                int countColumn = o1.b_2.b(cursor, "count");
                // Columns are looked up by name, so the mapping does not depend on the column
                // order of the query.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    // The type, the date and the two JSON maps each go through a converter that
                    // receives null when its column is null.
                    NotificationType type = androidx.lifecycle.a1_2.e0(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                    Date cdate = DateConverter.toDate(cursor.isNull(cdateColumn) ? null : cursor.getString(cdateColumn));
                    Long channelId = cursor.isNull(channelIdColumn) ? null : Long.valueOf(cursor.getLong(channelIdColumn));
                    if (cursor.isNull(articleIdColumn)) {
                        articleId = null;
                    } else {
                        articleId = Long.valueOf(cursor.getLong(articleIdColumn));
                    }
                    boolean readStatus;
                    // read_status and count are read with no null check; any nonzero read_status,
                    // for example 1, gives true.
                    if (cursor.getInt(readStatusColumn) != 0) {
                        readStatus = true;
                    } else {
                        readStatus = false;
                    }
                    Map data = JsonConverter.toMap(cursor.isNull(dataColumn) ? null : cursor.getString(dataColumn));
                    Map aggregation = JsonConverter.toMap(cursor.isNull(aggregationColumn) ? null : cursor.getString(aggregationColumn));
                    arrayList.add(new ContentNotificationEntity(id, type, cdate, channelId, articleId, readStatus, data, aggregation, cursor.getInt(countColumn)));
                }
                // p() is reached only after the last row is mapped, so an exception during mapping
                // skips it; l() in the finally block runs either way.
                this.owner.database.p();
                cursor.close();
                return arrayList;
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
        } finally {
            this.owner.database.l();
        }
    }

    public NotificationCallable(ContentNotificationDaoImpl contentNotificationDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = contentNotificationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // call() never releases the query, so the same bound query can serve repeated calls, and
        // release waits until the callable is finalized.
        this.query.release();
    }
}
