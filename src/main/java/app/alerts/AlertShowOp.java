/*
 * Handler that, given an AlertButton, builds an AlertLoader holding that button along with the
 * stored spec, analytics, button list, config and navigator. It then launches the loader as a
 * standalone coroutine. Each call starts a new, independent coroutine and returns Unit once the
 * coroutine is launched.
 */
package app.alerts;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import app.config3.AppConfig;

import app.core.ContentNavigator;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import rk.AbstractCoroutine;
import rk.CoroutineContextKt;
import rk.Dispatchers;
import rk.LazyStandaloneCoroutine;
import rk.StandaloneCoroutine;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AlertShowOp extends Lambda implements Function1 {

  public final Analytics analytics;
  public final List<AlertSpec> buttons;
  public final ContentNavigator dispatcher;
  public final AppConfig localizer;
  public final AlertSpec spec;
  public final OutboxAlertLoader scope;

  public AlertShowOp(OutboxAlertLoader imageReplacer, AlertSpec spec, Analytics analytics, ArrayList arrayList, AppConfig blockListManager, ContentNavigator dispatcher) {
    super(1);
    this.scope = imageReplacer;
    this.spec = spec;
    this.analytics = analytics;
    this.buttons = arrayList;
    this.localizer = blockListManager;
    this.dispatcher = dispatcher;
  }

  @Override
  public final Object invoke(Object obj) {
    AlertButton alertButton = (AlertButton) obj;
    Intrinsics.g(alertButton, "alertButton");
    AlertLoader loader = new AlertLoader(alertButton, this.scope, this.spec, this.analytics, this.buttons, this.localizer, this.dispatcher, null);
    // Launches the loader on an empty scope with the default context and start mode.
    int start = 1;
    CoroutineContext context = CoroutineContextKt.a(EmptyCoroutineContext.INSTANCE, EmptyCoroutineContext.INSTANCE, true);
    kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = Dispatchers.a;
    // If the combined context names no ContinuationInterceptor, defaultDispatcher is added so the
    // coroutine has a dispatcher to run on.
    if (context != defaultDispatcher && context.get(ContinuationInterceptor.Key) == null) {
      context = context.plus(defaultDispatcher);
    }
    AbstractCoroutine<Unit> coroutine;
    // start is 1, so a StandaloneCoroutine is built and the loader goes to k0 with it. Only a
    // start of 2 would build the lazy variant, which holds the loader from the start.
    if (start == 2) {
      coroutine = new LazyStandaloneCoroutine(context, loader);
    } else {
      coroutine = new StandaloneCoroutine(context, true);
    }
    coroutine.k0(start, coroutine, loader);
    return Unit.INSTANCE;
  }
}
