/*
 * Passes the whole list to the owner's tag insertion adapter within one transaction and returns
 * Kotlin's Unit. It uses the same begin, mark and end sequence as BulkInsertTask, but against
 * ArticleDaoImpl.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListTask implements Callable {
   public final ArticleDaoImpl owner;
   public final List texts;

   public InsertListTask(ArticleDaoImpl owner, List texts) {
      this.owner = owner;
      this.texts = texts;
   }

   @Override
   public final Object call() {
      this.owner.database.c();
      try {
         this.owner.tagInsertionAdapter.handleMultiple(this.texts);
         this.owner.database.p();
         return kotlin.Unit.INSTANCE;
      } finally {
         this.owner.database.l();
      }
   }
}
