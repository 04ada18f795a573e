// Stands for kotlinx.coroutines.AbstractCoroutine (start with the start mode given as its ordinal + 1; k0 comes from a_2).
package rk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutine<T> extends a_2<T> {
    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    public final <R> void start(int start, R receiver, Function2<? super R, ? super Continuation<? super T>, ?> block) {
        k0(start, receiver, block);
    }
}
