/*
 * Adapts a target object and a numeric kind into the single method i. That method casts the target
 * and passes the continuation to one of three static blocks in ProfileCollectionDao2 or
 * ArticleDao3.
 */
package app.database.dao;

public final class DelegatingFunction implements bi.l_2 {
   public final int kind;
   public final Object target;

   public DelegatingFunction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   // Dispatches to the DAO block selected by kind.
   @Override
   public final Object i(Object continuation) {
      switch (this.kind) {
         case 0:
            return ProfileCollectionDao2.firstTransactionBlock((ProfileCollectionDao2) this.target, (kotlin.coroutines.Continuation) continuation);
         case 1:
            return ProfileCollectionDao2.secondTransactionBlock((ProfileCollectionDao2) this.target, (kotlin.coroutines.Continuation) continuation);
         // Any kind other than 0 or 1 lands here, so the target must then be an ArticleDao3, or
         // the cast throws ClassCastException.
         default:
            return ArticleDao3.transactionBlock((ArticleDao3) this.target, (kotlin.coroutines.Continuation) continuation);
      }
   }
}
