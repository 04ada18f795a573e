// Stands for kotlinx.coroutines.AbstractCoroutine (k0 = start, the start mode given as its ordinal + 1).
package rk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/**
 * Exposes AbstractCoroutine.start with the start mode passed as an int: k0 maps it to a
 * CoroutineStart constant by ordinal before starting.
 */
public abstract class a_2<T> extends kotlinx.coroutines.AbstractCoroutine<T> {
    public a_2(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    public final <R> void k0(int start, R receiver, Function2<? super R, ? super Continuation<? super T>, ?> block) {
        // The int is the ordinal plus one, so 1 picks DEFAULT and 2 picks LAZY; 0 throws
        // ArrayIndexOutOfBoundsException.
        start(CoroutineStart.values()[start - 1], receiver, block);
    }
}
