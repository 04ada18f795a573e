// Stands for kotlinx.coroutines.LazyStandaloneCoroutine (not public in the library): the Job of
// launch(start = LAZY), which starts its block the way CoroutineStart.DEFAULT does once the job is started.
package rk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public class LazyStandaloneCoroutine extends StandaloneCoroutine {
    private final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block;

    public LazyStandaloneCoroutine(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        super(parentContext, false);
        this.block = block;
    }

    @Override
    protected void onStart() {
        CoroutineStart.DEFAULT.invoke(block, this, this);
    }
}
