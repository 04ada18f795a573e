/*
 * The body of the job that a HotRepeatable starts in its constructor. It calls the repeatable's
 * block once, clears the repeatable's running flag and returns the block's value as the job's
 * result. create makes a fresh copy for each start with the same block and repeatable, and invoke
 * builds that copy and runs it with Unit.
 */
package app.tokenrefresh;

import androidx.lifecycle.a1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.renmetix.androidcore.engine.internal.autoretry.HotRepeatable$asOngoingAsync$1", f = "HotRepeatable.kt", l = {}, m = "invokeSuspend")
public final class OngoingAsyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Object> block;
    public final HotRepeatable<Object> repeatable;

    public OngoingAsyncAction(Function0<Object> block, HotRepeatable<Object> repeatable, Continuation<? super OngoingAsyncAction> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
        this.repeatable = repeatable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OngoingAsyncAction(this.block, this.repeatable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OngoingAsyncAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a1_2.Y(result);
        // If this call throws, the running flag below is never cleared.
        Object value = this.block.invoke();
        // Marks the block as no longer running.
        this.repeatable.running.set(false);
        return value;
    }
}
