/*
 * Click callback that reads a channel id from its params and, when one is found, launches a
 * ChannelClickTask with the context, the clicked View and that id. Null params or a null channel
 * id make the click do nothing. The coroutine setup matches ActionClickHandler step for step.
 */
package app.navbar;

import android.view.View;

import java.util.Map;

import context.ContextNode;
import app.json.JsonMapKt;
import rk.k1;
import rk.r1_2;

public final class ChannelClickAction extends ci.j_2 implements bi.l_2 {
   public final Map<String, Object> $params;
   public final ContextNode $context;

   @Override
   public final Object i(Object arg) {
      View view = (View) arg;
      ci.i_2.g(view, "view");
      Map<String, Object> params = this.$params;
      if (params != null) {
         String channelId = JsonMapKt.selectValue("channel", params, true).castTo(String.class, true);
         // A null result from the lookup above skips the launch entirely.
         if (channelId != null) {
            ContextNode context = this.$context;
            kotlin.coroutines.CoroutineContext parentContext = null;
            ChannelClickTask task = new ChannelClickTask(context, view, channelId, null);
            // Both mask tests are constant: parentContext becomes uh.g_2.s and start becomes 1.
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
            // Adds the DefaultScheduler unless the context already is that scheduler or holds an
            // element under key uh.e_2.a_2.s.
            if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
               coroutineContext = coroutineContext.plus(dispatcher);
            }
            rk.a_2<kotlin.Unit> coroutine;
            // start is 1, so this test is false and an r1_2 is created.
            if ((start == 2 ? 1 : lazy) != 0) {
               coroutine = new k1(coroutineContext, task);
            } else {
               coroutine = new r1_2(coroutineContext, true);
            }
            coroutine.k0(start, coroutine, task);
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   public ChannelClickAction(ContextNode context, Map params) {
      super(1);
      this.$params = params;
      this.$context = context;
   }
}
