/*
 * Opens the notification center from a nav bar button by launching OpenNotificationCenterTask with
 * the clicked view and the context, as a coroutine the click does not wait for.
 */
package app.navbar;

import android.view.View;

import context.ContextNode;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationCenterClick extends Lambda implements Function1 {
    public final ContextNode context;

    public NotificationCenterClick(ContextNode contextNode) {
        super(1);
        this.context = contextNode;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        EmptyCoroutineContext emptyContext = null;
        OpenNotificationCenterTask createCoroutine = new OpenNotificationCenterTask(view, this.context, null);
        // Launches the task as a standalone coroutine with the default context and start mode
        if ((3 & 1) != 0) {
            emptyContext = EmptyCoroutineContext.INSTANCE;
        }
        int start;
        if ((3 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext coroutineContext = rk.w_2.a(EmptyCoroutineContext.INSTANCE, emptyContext, true);
        kotlinx.coroutines.scheduling.DefaultScheduler defaultScheduler = rk.l0_2.a;
        // The default scheduler is added only when the merged context lacks a
        // ContinuationInterceptor and is not already that scheduler, so the task always gets a
        // dispatcher.
        if (coroutineContext != defaultScheduler && coroutineContext.get(ContinuationInterceptor.Key) == null) {
            coroutineContext = coroutineContext.plus(defaultScheduler);
        }
        rk.a_2<Unit> coroutine;
        // With start at 1, the else branch creates the coroutine.
        if (start == 2) {
            coroutine = new rk.k1(coroutineContext, createCoroutine);
        } else {
            coroutine = new rk.r1_2(coroutineContext, true);
        }
        // Starts the task straight from the click, and since the returned coroutine is not kept,
        // it cannot be cancelled from here.
        coroutine.k0(start, coroutine, createCoroutine);
        return Unit.INSTANCE;
    }
}
