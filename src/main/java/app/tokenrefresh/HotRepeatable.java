package app.tokenrefresh;

import androidx.fragment.app.w0_2;

import ci.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import rk.Dispatchers;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Scope fixed to Dispatchers.IO that prepares its block once, from the constructor, to run when first
 * awaited; running is true until that block returns.
 */
public final class HotRepeatable<T> implements CoroutineScope {
    public final Function0<T> block;
    public final CoroutineDispatcher context;
    public AtomicBoolean running;
    public Deferred job;

    public HotRepeatable(PerformAction action) {
        DefaultIoScheduler dispatcher = Dispatchers.IO;
        Intrinsics.checkNotNullParameter(dispatcher, "coroutineContext");
        this.block = (Function0<T>) action;
        this.context = dispatcher;
        // Set before the launch, so running never reads false while the block is still pending.
        this.running = new AtomicBoolean(true);
        // Started lazily (CoroutineStart.LAZY): the first refresh that awaits it runs the block.
        this.job = w0_2.g(this, 1, new OngoingAsyncAction((Function0) action, (HotRepeatable<Object>) this, null), 1);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
