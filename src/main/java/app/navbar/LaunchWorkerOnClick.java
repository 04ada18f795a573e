/*
 * Click handler that ignores the clicked view and starts a LaunchWorkerBlock, bound to the
 * captured ContextNode, as a fire-and-forget coroutine. Each click builds a fresh block and a
 * fresh StandaloneCoroutine, so repeated clicks start independent launches.
 */
package app.navbar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import context.ContextNode;

import kotlin.Unit;

import rk.AbstractCoroutine;
import rk.CoroutineContextKt;
import rk.Dispatchers;
import rk.LazyStandaloneCoroutine;
import rk.StandaloneCoroutine;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class LaunchWorkerOnClick extends Lambda implements Function1 {
    public final ContextNode context;
    public LaunchWorkerOnClick(ContextNode contextNode) {
        super(1);
        context = contextNode;
    }

    @Override
    public final Object invoke(Object view) {
        // Launches the block on the main dispatcher (inlined launch)
        CoroutineContext dispatcher = MainDispatcherLoader.dispatcher;
        LaunchWorkerBlock block = new LaunchWorkerBlock(context, null);
        int start = 1;
        // Merges the main dispatcher into an empty context; because the main dispatcher is itself
        // a continuation interceptor, the Default fallback below is normally skipped and the block
        // runs on the main thread.
        CoroutineContext coroutineContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, dispatcher, true);
        if (coroutineContext != Dispatchers.Default && coroutineContext.get(ContinuationInterceptor.Key) == null) {
            coroutineContext = coroutineContext.plus(Dispatchers.Default);
        }
        AbstractCoroutine<Unit> coroutine;
        // start is fixed at 1, so this lazy branch is not taken and every click gets an eagerly
        // started StandaloneCoroutine.
        if (start == 2) {
            coroutine = new LazyStandaloneCoroutine(coroutineContext, block);
        } else {
            coroutine = new StandaloneCoroutine(coroutineContext, true);
        }
        coroutine.k0(start, coroutine, block);
        return Unit.INSTANCE;
    }

}
