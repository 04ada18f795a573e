/*
 * Reads every row of a channel query into a list of Channel objects, keeping cursor order. call
 * gets the cursor from o1.c_2.b, using the DAO's database and the stored query, and resolves all
 * 13 column positions once. It then builds each Channel in one constructor call per row.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Channel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the channel query and maps every row to a Channel. The cursor is closed and query.release() is
 * called in finally, so both happen even when mapping a row throws.
 */
public final class ChannelListQuery implements Callable {
   public final androidx.room.RoomSQLiteQuery query;
   public final ArticleDao3 dao;

   public ChannelListQuery(ArticleDao3 dao,  androidx.room.RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = o1.c_2.b(this.dao.database, query, false);

      Object result;
      try {
         int idIndex = o1.b_2.b(cursor, "id");
         int categoryIndex = o1.b_2.b(cursor, "category");
         int typeIndex = o1.b_2.b(cursor, "type");
         int infoIndex = o1.b_2.b(cursor, "info");
         int titleIndex = o1.b_2.b(cursor, "title");
         int rootIndex = o1.b_2.b(cursor, "root");
         int sortIndex = o1.b_2.b(cursor, "sort");
         int userSortIndex = o1.b_2.b(cursor, "user_sort");
         int checksumIndex = o1.b_2.b(cursor, "checksum");
         int eventStartIndex = o1.b_2.b(cursor, "eventStart");
         int eventEndIndex = o1.b_2.b(cursor, "eventEnd");
         int languageIndex = o1.b_2.b(cursor, "language");
         int followingIndex = o1.b_2.b(cursor, "following");
         // Presized to the row count, since each row adds exactly one Channel.
         ArrayList<Channel> channels = new ArrayList<Channel>(cursor.getCount());

         while(cursor.moveToNext()) {
            // Nullable text columns map NULL to null, root and following become true for any
            // non-zero int, and id, sort and user_sort are read with no null check; the argument
            // order must match the Channel constructor.
            Channel channel = new Channel(cursor.getLong(idIndex), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getInt(rootIndex) != 0, cursor.getInt(sortIndex), cursor.getInt(userSortIndex), cursor.isNull(checksumIndex) ? null : cursor.getString(checksumIndex), cursor.isNull(eventStartIndex) ? null : cursor.getString(eventStartIndex), cursor.isNull(eventEndIndex) ? null : cursor.getString(eventEndIndex), cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex), cursor.getInt(followingIndex) != 0);

            channels.add(channel);
         }

         // A query with no rows yields an empty list, never null.
         result = channels;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }
}
