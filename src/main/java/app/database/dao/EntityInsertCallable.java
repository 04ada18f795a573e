/*
 * Makes one call to the DAO's deleteAdapter with the given Channel inside a transaction and
 * returns Unit.INSTANCE. If the adapter throws, the transaction ends without being marked
 * successful.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import app.article.Channel;
import kotlin.Unit;

public final class EntityInsertCallable implements Callable {
   public final ArticleDao3 dao;
   public final Channel entity;

   public EntityInsertCallable(ArticleDao3 dao, Channel entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      try {
         this.dao.deleteAdapter.e(this.entity);
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
