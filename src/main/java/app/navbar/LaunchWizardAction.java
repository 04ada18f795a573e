/*
 * Each click builds an OpenObvaVexTask from the clicked view, a new ContentNavigation and the
 * captured context, then hands it to an r1_2 coroutine through k0.
 */
package app.navbar;

import android.view.View;

import content.navigation.ContentNavigation;
import content.navigation.ObvaVexOpener;
import context.ContextNode;

import java.util.Map;

import rk.r1_2;

/**
 * Click handler that starts ObvaVexOpener as a coroutine for the clicked view. Navigation is
 * created from the captured context on each click.
 */
public final class LaunchWizardAction extends ci.j_2 implements bi.l_2 {
  public final ContextNode $context$inlined;

  public final Map<String, Object> $configuration$inlined;

  public LaunchWizardAction(ContextNode $context, Map<String, ? extends Object> configuration) {
    super(1);
    this.$context$inlined = $context;
    // The cast only retypes the map; the field refers to the same map instance the caller passed.
    this.$configuration$inlined = (Map<String, Object>) configuration;
  }

  @Override
  public final Object i(Object p1) {
    View view = (View) p1;
    ci.i_2.g(view, "view");
    final ContentNavigation navigation = $context$inlined.createDataSource();
    ContextNode contextNode = $context$inlined;
    ci.i_2.g(contextNode, "context");
    OpenObvaVexTask callback = new OpenObvaVexTask(view, navigation, contextNode, null);
    kotlin.coroutines.CoroutineContext emptyCoroutineContext = uh.g_2.s;
    // Both arguments are uh.g_2.s; the DefaultScheduler rk.l0_2.a is added only when the combined
    // context is not that scheduler and has no element under the key uh.e_2.a_2.s.
    kotlin.coroutines.CoroutineContext newContext = rk.w_2.a(emptyCoroutineContext, emptyCoroutineContext, true);
    kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = rk.l0_2.a;
    if (newContext != dispatcher && newContext.get(uh.e_2.a_2.s) == null) {
      newContext = newContext.plus(dispatcher);
    }

    rk.a_2<kotlin.Unit> coroutine = new r1_2(newContext, true);
    // The start value 1 is the same one that WizardLaunchCallback derives as its default start.
    coroutine.k0(1, coroutine, callback);
    return kotlin.Unit.INSTANCE;
  }
}
