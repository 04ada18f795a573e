/*
 * Acts as a one-argument callback: i receives the clicked View as an Object and casts it. The
 * params map and ContextNode are fixed in the constructor and read again on every call. After
 * parsing, it builds the coroutine context and starts the task, in the same steps as the other
 * click handlers in this package.
 */
package app.navbar;

import android.view.View;

import java.util.Map;

import app.config3.AppConfig;
import context.ContextNode;
import app.plugin.Plugin;
import rk.k1;
import rk.r1_2;

/**
 * Click handler that parses params into a Plugin using the context's AppConfig, then launches an
 * ActionClickTask. Null params or a null parse result starts nothing.
 */
public final class ActionClickHandler extends ci.j_2 implements bi.l_2 {
   public final Map<String, Object> $params;
   public final ContextNode $context;

   @Override
   public final Object i(Object arg) {
      View view = (View) arg;
      ci.i_2.g(view, "view");
      Map<String, Object> params = this.$params;
      if (params != null) {
         ContextNode context = this.$context;
         AppConfig registry = context.getAppConfig();
         int lazy = 0;
         // Parsing runs again on each click, using the AppConfig the context returns at that
         // moment. The last argument is the literal 0.
         Plugin plugin = Plugin.PluginParser.fromData(params, registry, 0);
         if (plugin != null) {
            kotlin.coroutines.CoroutineContext parentContext = null;
            ActionClickTask task = new ActionClickTask(context, plugin, view, null);
            // 3 & 1 is 1, so parentContext is always set to uh.g_2.s. Likewise 3 & 2 is 2, so
            // start is always 1.
            if ((3 & 1) != 0) {
               parentContext = uh.g_2.s;
            }
            int start;
            if ((3 & 2) != 0) {
               start = 1;
            } else {
               start = 0;
            }
            // Builds the coroutine context and starts the task
            kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, parentContext, true);
            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = rk.l0_2.a;
            // The DefaultScheduler is added only when the merged context is not already that
            // scheduler and holds no element under key uh.e_2.a_2.s.
            if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
               coroutineContext = coroutineContext.plus(dispatcher);
            }
            rk.a_2<kotlin.Unit> coroutine;
            // With start fixed at 1, start == 2 is false and lazy is 0, so an r1_2 is built, not a
            // k1.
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

   public ActionClickHandler(ContextNode context, Map params) {
      super(1);
      this.$params = params;
      this.$context = context;
   }
}
