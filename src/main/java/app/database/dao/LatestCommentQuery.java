/*
 * Runs a Room query inside a transaction and returns one LatestCommentWithProfiles per row,
 * pairing a LatestComment2 with the profile list for its author uid. Columns are read by position,
 * 0 to 7, not by name, so the query must select them in exactly that order. A first pass collects
 * distinct uids from column 4, loadProfiles is given that map, and a second pass builds each item.
 * The query is released only in finalize, so call() can run more than once.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.article.ContactProfile;
import app.article.LatestComment2;
import app.content.LatestCommentWithProfiles;
import dates.DateConverter;

public final class LatestCommentQuery implements Callable {
   public final LatestCommentDao dao;
   public final RoomSQLiteQuery query;

   public LatestCommentQuery(LatestCommentDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      try {
         // The flag is true because the cursor is walked twice, as in the article reader.
         Cursor cursor = DBUtil.query(this.dao.database, this.query, true);

         ArrayList result;
         try {
            ArrayMap<String, ArrayList<ContactProfile>> profilesByUid = new ArrayMap<>();

            // First pass: collect the author uids (column 4) so their profiles can be loaded in bulk.
            while(cursor.moveToNext()) {
               if (!cursor.isNull(4)) {
                  String uid = cursor.getString(4);
                  if (profilesByUid.getOrDefault(uid, null) == null) {
                     profilesByUid.put(uid, new ArrayList<>());
                  }
               }
            }

            // Rewinds to before the first row so the building loop sees every row again.
            cursor.moveToPosition(-1);
            this.dao.loadProfiles(profilesByUid);
            ArrayList comments = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               LatestComment2 latestComment;
               // A LatestComment2 is built if any of the eight positional columns is non-null. An
               // all-NULL row still adds an item, with a null latestComment and an empty list.
               if (!cursor.isNull(0) || !cursor.isNull(1) || !cursor.isNull(2) || !cursor.isNull(3) || !cursor.isNull(4) || !cursor.isNull(5) || !cursor.isNull(6) || !cursor.isNull(7)) {
                  // Columns 0 to 2 are read as primitive longs without null checks, 3, 5 and 6 as
                  // nullable strings, and 7 as a date string.
                  long first = cursor.getLong(0);
                  long second = cursor.getLong(1);
                  long third = cursor.getLong(2);
                  String text3;
                  if (cursor.isNull(3)) {
                     text3 = null;
                  } else {
                     text3 = cursor.getString(3);
                  }

                  String uid;
                  if (cursor.isNull(4)) {
                     uid = null;
                  } else {
                     uid = cursor.getString(4);
                  }

                  String text5;
                  if (cursor.isNull(5)) {
                     text5 = null;
                  } else {
                     text5 = cursor.getString(5);
                  }

                  String text6;
                  if (cursor.isNull(6)) {
                     text6 = null;
                  } else {
                     text6 = cursor.getString(6);
                  }

                  Date date = DateConverter.toDate(cursor.isNull(7) ? null : cursor.getString(7));
                  latestComment = new LatestComment2(first, second, third, text3, uid, text5, text6, date);
               } else {
                  latestComment = null;
               }

               ArrayList<ContactProfile> profiles;
               // A NULL uid, or one with no map entry, gets a new empty list, so profiles is never
               // null.
               if (cursor.isNull(4)) {
                  profiles = null;
               } else {
                  profiles = profilesByUid.getOrDefault(cursor.getString(4), null);
               }

               if (profiles == null) {
                  profiles = new ArrayList<>();
               }

               LatestCommentWithProfiles latestCommentWithProfiles = new LatestCommentWithProfiles();
               latestCommentWithProfiles.latestComment = latestComment;
               latestCommentWithProfiles.profiles = profiles;
               comments.add(latestCommentWithProfiles);
            }

            // Marked successful only after every row is converted; an exception above ends the
            // transaction without this mark.
            this.dao.database.setTransactionSuccessful();
            result = comments;
         } finally {
            cursor.close();
         }

         return result;
      } finally {
         this.dao.database.endTransaction();
      }
   }

   @Override
   public final void finalize() {
      this.query.release();
   }
}
