/*
 * Reads every row of a Room query into ContentNotificationEntity objects, between roomDatabase.c()
 * and l(), and calls p() once all rows are read. Columns are taken by fixed position 0 to 8, so
 * the query must select them in exactly that order. The cursor is closed and the query released in
 * a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.a1_2;
import app.article.ContentNotificationEntity;
import app.notification.article.NotificationType;
import dates.DateConverter;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import app.database.converter.JsonConverter;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class EntityListQuery2 implements Callable<List<? extends ContentNotificationEntity>> {
    public final ContentNotificationDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public EntityListQuery2(ContentNotificationDaoImpl contentNotificationDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = contentNotificationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends ContentNotificationEntity> call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
            try {
                // Presized to the row count; an empty cursor yields an empty list, which is still
                // returned after p().
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // Column 1 is passed to a1_2.e0 as its string, or as null when the column is
                    // null.
                    NotificationType type = a1_2.e0(cursor.isNull(1) ? null : cursor.getString(1));
                    Date date = DateConverter.toDate(cursor.isNull(2) ? null : cursor.getString(2));
                    // Columns 3 and 4 are boxed, so a null column stays null rather than reading
                    // as 0.
                    Long firstOptionalValue = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                    Long secondOptionalValue = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    // Any nonzero value gives flag true, for example 1 or 2; only 0 gives false.
                    int flagValue = cursor.getInt(5);
                    boolean flag = true;
                    if (flagValue == 0) {
                        flag = false;
                    }
                    // Columns 6 and 7 hold text that is passed to JsonConverter.toMap, or null is
                    // passed when the column is null.
                    Map firstMap = JsonConverter.toMap(cursor.isNull(6) ? null : cursor.getString(6));
                    Map secondMap = JsonConverter.toMap(cursor.isNull(7) ? null : cursor.getString(7));
                    // Column 8 is read as a plain int without a null check.
                    int intValue = cursor.getInt(8);
                    arrayList.add(new ContentNotificationEntity(id, type, date, firstOptionalValue, secondOptionalValue, flag, firstMap, secondMap, intValue));
                }
                this.dao.database.p();
                return arrayList;
            } finally {
                // The cursor is closed and the query released on success and failure alike, ahead
                // of l().
                cursor.close();
                this.query.release();
            }
        } finally {
            roomDatabase.l();
        }
    }
}
