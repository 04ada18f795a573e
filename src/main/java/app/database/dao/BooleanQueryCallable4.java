/*
 * Runs a single-value query in a transaction and maps the first column of the first row to a
 * Boolean. Non-zero gives true and 0 gives false, while a NULL value or an empty result gives
 * null.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable4 implements Callable {

  @Override
  public final Object call() {
    this.dao.database.beginTransaction();
    Boolean result;
    try {
      RoomDatabase database = this.dao.database;
      RoomSQLiteQuery query = this.query;
      // Starts as null, so a query returning no rows yields null.
      result = null;
      Cursor cursor = DBUtil.query(database, query, false);
      try {
        if (cursor.moveToFirst()) {
          Integer value;
          if (cursor.isNull(0)) {
            value = null;
          } else {
            value = cursor.getInt(0);
          }
          if (value != null) {
            result = value.intValue() != 0;
          }
        }
        this.dao.database.setTransactionSuccessful();
      } finally {
        cursor.close();
        // release sits in the same finally as close, so the query is released even when reading
        // fails.
        this.query.release();
      }
    } finally {
      this.dao.database.endTransaction();
    }
    return result;
  }

  public BooleanQueryCallable4(final ArticleDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  public final ArticleDaoImpl dao;
  public final RoomSQLiteQuery query;

}
