/*
 * Each view click starts a ViewLaunchBlock, built from the view and the captured context, on a
 * newly built coroutine, and returns Unit.
 */
package app.navbar;

import android.view.View;

import context.ContextNode;

import rk.k1;
import rk.r1_2;

public final class WizardLaunchCallback extends ci.j_2 implements bi.l_2 {
  public final ContextNode $context$inlined;

  public WizardLaunchCallback( ContextNode $context) {
    super(1);
    this.$context$inlined = $context;
  }

  @Override
  public final Object i(Object p1) {
    View view = (View) p1;
    ci.i_2.g(view, "view");
    ViewLaunchBlock callback = new ViewLaunchBlock(
        view, $context$inlined, null);
    // Default arguments of the inlined launch call: empty context, default start.
    kotlin.coroutines.CoroutineContext coroutineContext = null;
    int start = 0;
    // The constant mask 3 sets both bits: 3 & 1 is 1 and 3 & 2 is 2, so coroutineContext becomes
    // uh.g_2.s and start becomes 1.
    if ((3 & 1) != 0) {
      coroutineContext = uh.g_2.s;
    }
    int isLazy = 0;
    if ((3 & 2) != 0) {
      start = 1;
    }

    kotlin.coroutines.CoroutineContext newContext = rk.w_2.a(
        uh.g_2.s, coroutineContext, true);
    kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = rk.l0_2.a;
    if (newContext != dispatcher && newContext.get(uh.e_2.a_2.s) == null) {
      newContext = newContext.plus(dispatcher);
    }

    rk.a_2<kotlin.Unit> coroutine;
    // Only a start of 2 selects a k1 coroutine built with the callback; with start 1 from above,
    // an r1_2 is used.
    if (start == 2) {
      isLazy = 1;
    }

    if (isLazy != 0) {
      coroutine = new k1(newContext, callback);
    } else {
      coroutine = new r1_2(newContext, true);
    }

    coroutine.k0(start, coroutine, callback);
    return kotlin.Unit.INSTANCE;
  }
}
