/*
 * Click callback that, unlike ActionClickHandler and ChannelClickAction, launches its
 * ItemClickTask on every click without checking params. It passes the clicked View, the context
 * and the params map unchanged.
 */
package app.navbar;

import android.view.View;

import java.util.Map;

import context.ContextNode;
import rk.k1;
import rk.r1_2;

public final class ItemClickHandler extends ci.j_2 implements bi.l_2 {
   public final ContextNode $context;
   public final Map<String, Object> $params;

   @Override
   public final Object i(Object arg) {
      View it = (View) arg;
      ci.i_2.g(it, "it");
      kotlin.coroutines.CoroutineContext parentContext = null;
      ItemClickTask task = new ItemClickTask(it, this.$context, this.$params, null);
      // 3 & 1 and 3 & 2 are both nonzero, so on every call parentContext is uh.g_2.s and start is
      // 1.
      if ((3 & 1) != 0) {
         parentContext = uh.g_2.s;
      }
      int lazy = 0;
      int start;
      if ((3 & 2) != 0) {
         start = 1;
      } else {
         start = 0;
      }
      // Builds the coroutine context and starts the task
      kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, parentContext, true);
      kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = rk.l0_2.a;
      // The DefaultScheduler joins the context only when the context is not already that scheduler
      // and has no element under key uh.e_2.a_2.s.
      if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
         coroutineContext = coroutineContext.plus(dispatcher);
      }
      rk.a_2<kotlin.Unit> coroutine;
      // start is never 2 here, so the r1_2 branch runs.
      if ((start == 2 ? 1 : lazy) != 0) {
         coroutine = new k1(coroutineContext, task);
      } else {
         coroutine = new r1_2(coroutineContext, true);
      }
      coroutine.k0(start, coroutine, task);
      return kotlin.Unit.INSTANCE;
   }

   public ItemClickHandler(ContextNode context, Map<String, ? extends Object> params) {
      super(1);
      this.$context = context;
      // The wildcard map is cast unchecked and stored without copying, so the task sees the
      // caller's map itself.
      this.$params = (Map<String, Object>) params;
   }
}
