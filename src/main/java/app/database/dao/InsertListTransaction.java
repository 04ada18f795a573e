/*
 * Hands a list of notification entities to the DAO's updateStatement between c() and a
 * finally-guarded l(), calling p() and returning Unit.INSTANCE when that succeeds.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListTransaction implements Callable {
   public final ContentNotificationDaoImpl dao;
   public final List items;

   public InsertListTransaction(ContentNotificationDaoImpl contentNotificationDaoImpl, ArrayList list) {
      this.dao = contentNotificationDaoImpl;
      this.items = list;
   }

   @Override
   public final Object call() {
      this.dao.database.c();

      try {
         // If f throws, p() is skipped and the exception propagates after l() runs in the finally
         // block.
         this.dao.updateStatement.f(this.items);
         this.dao.database.p();
         return kotlin.Unit.INSTANCE;
      } finally {
         this.dao.database.l();
      }
   }
}
