/*
 * Passes a list of entities to the DAO's deleteAdapter.handleMultiple inside one transaction and
 * returns Unit. The transaction is marked successful only after handleMultiple returns, so an
 * exception ends the transaction without success.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BatchInsertCallable implements Callable {
   public final ChannelTagDaoImpl dao;
   public final List articles;

   public BatchInsertCallable(ChannelTagDaoImpl dao, ArrayList articles) {
      this.dao = dao;
      this.articles = articles;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      Unit result;
      try {
         this.dao.deleteAdapter.handleMultiple(this.articles);
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
