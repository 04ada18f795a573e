// Stands for kotlinx.coroutines.LazyStandaloneCoroutine (see rk.LazyStandaloneCoroutine).
package rk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Adds nothing to LazyStandaloneCoroutine: the block is kept and only runs, as
 * CoroutineStart.DEFAULT would run it, once onStart is called when the job starts.
 */
public class k1 extends LazyStandaloneCoroutine {
    public k1(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        super(parentContext, block);
    }
}
