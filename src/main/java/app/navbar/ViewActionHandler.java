/*
 * Click callback that binds the clicked View and the stored params through whatever
 * context.createDataSource() returns on each click. It starts no coroutine and does not check
 * params for null.
 */
package app.navbar;

import android.view.View;

import java.util.Map;

import context.ContextNode;

public final class ViewActionHandler extends ci.j_2 implements bi.l_2 {
   public final ContextNode $context;
   public final Map<String, Object> $params;

   @Override
   public final Object i(Object arg) {
      View view = (View)arg;
      ci.i_2.g(view, "view");
      this.$context.createDataSource().bind(view, this.$params);
      return kotlin.Unit.INSTANCE;
   }

   public ViewActionHandler(ContextNode context, Map<String, ? extends Object> params) {
      super(1);
      this.$context = context;
      this.$params = (Map<String, Object>)params;
   }
}
