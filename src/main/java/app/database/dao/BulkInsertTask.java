/*
 * Runs the owner's insert adapter over the whole list inside a single transaction and returns
 * Kotlin's Unit as the task's result.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class BulkInsertTask implements Callable {
   public final ChannelTagDaoImpl owner;
   public final List texts;

   public BulkInsertTask(ChannelTagDaoImpl owner, List texts) {
      this.owner = owner;
      this.texts = texts;
   }

   @Override
   public final Object call() {
      this.owner.database.c();
      try {
         this.owner.insertAdapter.insert(this.texts);
         // Reached only when insert returns normally, so an exception from any item skips this
         // mark and goes straight to l() in finally.
         this.owner.database.p();
         return kotlin.Unit.INSTANCE;
      } finally {
         this.owner.database.l();
      }
   }
}
