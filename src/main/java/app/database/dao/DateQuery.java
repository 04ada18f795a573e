/*
 * Runs a single-value query and returns the first column of the first row as a Date, or null when
 * there is no row. The text is turned into a Date by DateConverter.toDate. The query is released
 * in the finally block right after the cursor closes, so each instance gives its query back after
 * one run, whether it returned or threw.
 */
package app.database.dao;

import android.database.Cursor;

import dates.DateConverter;
import invalidation.b0_2;
import invalidation.v_2;
import o1.c_2;

import java.util.Date;
import java.util.concurrent.Callable;

public final class DateQuery implements Callable<Date> {
    public final androidx.room.RoomSQLiteQuery query;
    public final ArticleDaoImpl dao;

    public DateQuery(ArticleDaoImpl articleDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Date call() throws Exception {
        String dateText;
        this.dao.database.c();
        try {
            l1.v_2 roomDatabase = this.dao.database;
            androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
            Date date = null;
            Cursor cursor = c_2.b(roomDatabase, roomSQLiteQuery, false);
            try {
                // With no rows, date stays null and is returned as is; with a row whose column is
                // NULL, null is passed on to DateConverter.toDate.
                if (cursor.moveToFirst()) {
                    if (cursor.isNull(0)) {
                        dateText = null;
                    } else {
                        dateText = cursor.getString(0);
                    }
                    date = DateConverter.toDate(dateText);
                }
                // p() runs only on the success path, while l() in the outer finally runs in every
                // case.
                this.dao.database.p();
                return date;
            } finally {
                cursor.close();
                // The release follows the close, so the query is given back even if reading the
                // row throws.
                this.query.release();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
