// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (invokeSuspend under the letter name o).
package wh;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public c_2(Continuation<?> completion) { super((Continuation<Object>) completion); }

    public abstract Object o(Object result);

    @Override
    protected Object invokeSuspend(Object result) { return o(result); }
}
