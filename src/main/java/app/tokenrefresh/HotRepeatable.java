package app.tokenrefresh;

import androidx.fragment.app.w0_2;

import ci.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import rk.CoroutineScope;
import rk.Dispatchers;
import rk.g0_2;
import rk.y_2;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.CoroutineContext;

import wk.b_2;

/**
 * Scope fixed to Dispatchers.IO that starts its block once, from the constructor; running is true
 * until that block returns.
 */
public final class HotRepeatable<T> implements CoroutineScope {
    public final Function0<T> block;
    public final y_2 context;
    public AtomicBoolean running;
    public g0_2 job;

    public HotRepeatable(PerformAction action) {
        b_2 dispatcher = Dispatchers.IO;
        Intrinsics.checkNotNullParameter(dispatcher, "coroutineContext");
        this.block = (Function0<T>) action;
        this.context = dispatcher;
        // Set before the launch, so running never reads false while the block is still pending.
        this.running = new AtomicBoolean(true);
        // Starts running the block right away.
        this.job = w0_2.g(this, 2, new OngoingAsyncAction((Function0) action, (HotRepeatable<Object>) this, null), 1);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
