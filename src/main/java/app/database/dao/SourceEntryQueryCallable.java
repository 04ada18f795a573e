/*
 * Runs a prepared Room query inside a transaction and maps every row to a
 * ContentNotificationBasic. Columns are read by fixed position 0 to 4, so the query must select
 * id, type, date and two optional ids in that order. finalize releases the query when this
 * callable is collected. Until then, call can run the same query more than once.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.content.ContentNotificationBasic;
import dates.DateConverter;
import androidx.room.util.DBUtil;
import invalidation.RoomSQLiteQuery;
import app.notification.article.NotificationType;

public final class SourceEntryQueryCallable implements Callable {
    public final ContentNotificationDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        ArrayList<ContentNotificationBasic> list;
        try {
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
            try {
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Column 0 is read as a primitive long with no NULL check.
                    long id = cursor.getLong(0);
                    // The type column is read as a string, or null when NULL, and passed to
                    // a1_2.e0 to obtain the NotificationType.
                    NotificationType type = androidx.lifecycle.a1_2.e0(cursor.isNull(1) ? null : cursor.getString(1));
                    Date date = DateConverter.toDate(cursor.isNull(2) ? null : cursor.getString(2));
                    // Boxed Longs keep NULL ids as null rather than 0.
                    Long firstId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                    Long secondId = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    list.add(new ContentNotificationBasic(id, type, date, firstId, secondId));
                }
                // Marked successful only after every row is read. A failure skips this, and
                // endTransaction then ends the transaction unmarked.
                this.dao.database.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
        // The list is returned only after the transaction has ended. If the body throws, the
        // exception propagates and nothing is returned.
        return list;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    public SourceEntryQueryCallable(ContentNotificationDaoImpl contentNotificationDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = contentNotificationDaoImpl;
        this.query = roomSQLiteQuery;
    }
}
