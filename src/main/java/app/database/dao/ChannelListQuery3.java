/*
 * Runs a prepared channel query and maps every result row into a Channel object, returning them as
 * a list in cursor order. call wraps the read with database.c() before it and database.l() in an
 * outer finally block. It calls database.p() only after all rows are mapped, and it closes the
 * cursor before l() runs. The query object is released in finalize rather than in call, so one
 * instance can be called more than once until it is garbage-collected.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Channel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChannelListQuery3 implements Callable {
   public final ArticleDao3 dao;
   public final androidx.room.RoomSQLiteQuery query;

   public ChannelListQuery3(ArticleDao3 articleDao3, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = articleDao3;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final void finalize() {
      this.query.release();
   }

   @Override
   public final Object call() {
      // c() comes before the cursor is opened, and its pairing l() sits in the outer finally, so
      // l() runs even when opening the cursor or mapping a row throws.
      this.dao.database.c();

      ArrayList<Channel> list;
      try {
         Cursor cursor = o1.c_2.b(this.dao.database, this.query, false);

         try {
            // Column positions are looked up by name once, before the loop, and the int each
            // lookup returns is the index every getter below uses.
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
            // The list is sized to the row count up front; an empty result never enters the loop
            // and returns an empty list, not null.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
               String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
               String info = cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex);
               String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
               // root and following are stored as integers, with any nonzero value mapping to true
               // and 0 to false; sort and userSort are read as plain ints without a null check.
               boolean root = cursor.getInt(rootIndex) != 0;
               int sort = cursor.getInt(sortIndex);
               int userSort = cursor.getInt(userSortIndex);
               String checksum = cursor.isNull(checksumIndex) ? null : cursor.getString(checksumIndex);
               String eventStart = cursor.isNull(eventStartIndex) ? null : cursor.getString(eventStartIndex);
               String eventEnd = cursor.isNull(eventEndIndex) ? null : cursor.getString(eventEndIndex);
               String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
               list.add(new Channel(id, category, type, info, title, root, sort, userSort, checksum, eventStart, eventEnd, language, cursor.getInt(followingIndex) != 0));
            }

            // This is reached only when every row mapped without an exception; an exception skips
            // p() but still closes the cursor and still calls l().
            this.dao.database.p();
         } finally {
            cursor.close();
         }
      } finally {
         this.dao.database.l();
      }

      return list;
   }
}
