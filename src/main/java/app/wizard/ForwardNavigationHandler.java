/*
 * Function1 adapter for a Wizard's forward navigation. It calls no method directly: each invoke
 * launches a ForwardNavigationCoroutine for the wizard and the clicked view. It then returns Unit
 * at once, without waiting for the coroutine. The coroutine's context starts from vk.l_2.a.
 */
package app.wizard;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ci.Intrinsics;

import kotlin.Unit;

import rk.AbstractCoroutine;
import rk.Dispatchers;
import rk.k1;
import rk.r1_2;
import rk.w_2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ForwardNavigationHandler extends FunctionReferenceImpl implements Function1 {
    public ForwardNavigationHandler(Wizard wizard) {
        super(1, wizard, Wizard.class, "handleForwardNavigation", "handleForwardNavigation(Landroid/view/View;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.g(view, "p0");
        Wizard wizard = (Wizard) this.receiver;
        // getClass() on a null receiver throws NullPointerException before anything is launched.
        wizard.getClass();
        kotlinx.coroutines.scheduling.DefaultScheduler unusedDefaultDispatcher = Dispatchers.a;
        CoroutineContext context = vk.l_2.a;
        ForwardNavigationCoroutine block = new ForwardNavigationCoroutine(wizard, view, null);
        // default-argument masks of the inlined launch call
        if ((2 & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        int start;
        if ((2 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext newContext = w_2.a(EmptyCoroutineContext.INSTANCE, context, true);
        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = Dispatchers.a;
        // Dispatchers.a is added only when the merged context has no ContinuationInterceptor, so
        // the coroutine gets a dispatcher either way.
        if (newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        AbstractCoroutine<Unit> coroutine;
        if (start == 2) {
            coroutine = new k1(newContext, block);
        } else {
            coroutine = new r1_2(newContext, true);
        }
        coroutine.k0(start, coroutine, block);
        return Unit.INSTANCE;
    }
}
