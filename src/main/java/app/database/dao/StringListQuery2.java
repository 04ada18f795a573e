/*
 * Runs a single-column query inside a transaction and collects column 0 of each row as a String.
 * The statement is released in the inner finally block, after the cursor closes.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringListQuery2 implements Callable {
   public final TagDao2 owner;
   public final androidx.room.RoomSQLiteQuery statement;

   public StringListQuery2(TagDao2 owner, androidx.room.RoomSQLiteQuery statement) {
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
               // Only column 0 is read, so any further columns are ignored. A NULL cell adds a
               // null entry rather than being skipped, which keeps the list size equal to the row
               // count.
               list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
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
