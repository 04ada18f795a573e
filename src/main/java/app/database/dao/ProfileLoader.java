/*
 * Runs a prepared query inside a transaction on the DAO's database and maps the first result row
 * into a Conversation2, or returns null when the query yields no rows. Columns are read by fixed
 * position 0 to 11, so the query must select them in exactly that order. The query is not released
 * after a call, so the loader can be called more than once.
 */
package app.database.dao;

import android.database.Cursor;

import dates.DateConverter;
import app.database.converter.ConversationTypeConverter;
import app.article.Conversation2;
import app.article.TagAudience;
import invalidation.RoomSQLiteQuery;
import o1.DBUtil;

import java.util.Date;
import java.util.concurrent.Callable;

public final class ProfileLoader implements Callable {
  public final androidx.room.RoomSQLiteQuery query;
  public final ConversationDao database;

  public ProfileLoader(ConversationDao conversationDao, androidx.room.RoomSQLiteQuery query) {
    super();
    this.database = conversationDao;
    this.query = query;
  }

  @Override
  public final Object call() {
    this.database.database.beginTransaction();
    Conversation2 result;
    try {
      Cursor cursor = DBUtil.query(this.database.database, this.query, false);
      try {
        // Only the first row is mapped and any further rows are ignored; an empty result gives
        // null.
        if (cursor.moveToFirst()) {
          String id;
          if (cursor.isNull(0)) {
            id = null;
          } else {
            id = cursor.getString(0);
          }

          TagAudience audience = ConversationTypeConverter.toTagAudience(cursor.isNull(1) ? null : cursor.getString(1));
          Date createdAt = DateConverter.toDate(cursor.isNull(2) ? null : cursor.getString(2));
          Date startedAt = DateConverter.toDate(cursor.isNull(3) ? null : cursor.getString(3));
          Date endedAt = DateConverter.toDate(cursor.isNull(4) ? null : cursor.getString(4));
          Date updatedAt = DateConverter.toDate(cursor.isNull(5) ? null : cursor.getString(5));
          int cancelled = cursor.getInt(6);
          String accessToken;
          if (cursor.isNull(7)) {
            accessToken = null;
          } else {
            accessToken = cursor.getString(7);
          }

          long settings = cursor.getLong(8);
          // Integer flags become true for any nonzero value, so 2 reads as true and 0 as false.
          boolean unread = cursor.getInt(9) != 0;
          boolean saved = cursor.getInt(10) != 0;
          boolean downloaded = cursor.getInt(11) != 0;
          result = new Conversation2(id, audience, createdAt, startedAt,
              endedAt, updatedAt, cancelled, accessToken, settings,
              unread, saved, downloaded);
        } else {
          result = null;
        }

        // Reached only after mapping finishes; if reading a column throws, this is skipped and
        // endTransaction rolls the transaction back.
        this.database.database.setTransactionSuccessful();
      } finally {
        // The cursor closes before the transaction ends, because this finally is nested inside the
        // one that ends it.
        cursor.close();
      }
    } finally {
      this.database.database.endTransaction();
    }

    return result;
  }

  @Override
  public final void finalize() {
    this.query.release();
  }
}
