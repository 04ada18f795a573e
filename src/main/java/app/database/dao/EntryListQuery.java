/*
 * Reads notification rows from a prepared query into ContentNotificationEntity objects within one
 * transaction. Columns are read by fixed position, 0 through 8, so the query's select list must
 * produce them in this order: id, type, date, two nullable longs, a flag, two JSON-text maps and a
 * count. Unlike ContactListQuery, the statement is released inside call, right after the cursor
 * closes.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContentNotificationEntity;

import dates.DateConverter;
import app.database.converter.JsonConverter;
import app.notification.article.NotificationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

public final class EntryListQuery implements Callable {
   public final ContentNotificationDaoImpl owner;
   public final androidx.room.RoomSQLiteQuery statement;

   public EntryListQuery(ContentNotificationDaoImpl owner, androidx.room.RoomSQLiteQuery statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // c() begins, p() marks successful and l() ends the transaction
      this.owner.database.c();
      ArrayList list;
      try {
         Cursor cursor = o1.c_2.b(this.owner.database, this.statement, false);
         try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               // Positions 0, 5 and 8 are read without a NULL check, while positions 1, 2, 3, 4, 6
               // and 7 map NULL to null before conversion.
               long id = cursor.getLong(0);
               NotificationType type = androidx.lifecycle.a1_2.e0(cursor.isNull(1) ? null : cursor.getString(1));
               Date date = DateConverter.toDate(cursor.isNull(2) ? null : cursor.getString(2));
               Long firstValue = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
               Long secondValue = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
               boolean flag = cursor.getInt(5) != 0;
               // Both map columns go through JsonConverter.toMap, which receives null whenever the
               // column is NULL.
               Map firstMap = JsonConverter.toMap(cursor.isNull(6) ? null : cursor.getString(6));
               Map secondMap = JsonConverter.toMap(cursor.isNull(7) ? null : cursor.getString(7));
               int count = cursor.getInt(8);
               list.add(new ContentNotificationEntity(id, type, date, firstValue, secondValue, flag, firstMap, secondMap, count));
            }
            // Reached only after every row has been converted. A failed conversion skips it, and
            // l() still runs in the outer finally.
            this.owner.database.p();
         } finally {
            cursor.close();
            this.statement.release();
         }
      } finally {
         this.owner.database.l();
      }
      return list;
   }
}
