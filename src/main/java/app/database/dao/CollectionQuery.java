/*
 * Reads at most one Source from a Room query inside a transaction. Only the first row is used,
 * built from its id, title, kind and rawType columns, and null is returned when the query has no
 * rows. The cursor is closed and the query released in the same finally block, which ties the
 * query to a single call().
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.article.Source;

public final class CollectionQuery implements Callable {
   public final SourceDao dao;
   public final RoomSQLiteQuery query;

   public CollectionQuery(SourceDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      try {
         Cursor cursor = DBUtil.query(this.dao.database, this.query, false);

         Source source;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int kindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
            int rawTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawType");
            // moveToFirst means any rows after the first are ignored; an empty result takes the
            // else branch and returns null.
            if (cursor.moveToFirst()) {
               long id = cursor.getLong(idIndex);
               String title;
               if (cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String kind;
               if (cursor.isNull(kindIndex)) {
                  kind = null;
               } else {
                  kind = cursor.getString(kindIndex);
               }

               String rawType = null;
               if (!cursor.isNull(rawTypeIndex)) {
                  rawType = cursor.getString(rawTypeIndex);
               }

               source = new Source(id, title, kind, rawType);
            } else {
               source = null;
            }

            // The return is inside the try, so the finally blocks close the cursor, release the
            // query and end the transaction before the Source reaches the caller.
            this.dao.database.setTransactionSuccessful();
            return source;
         } finally {
            cursor.close();
            this.query.release();
         }
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
