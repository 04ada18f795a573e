// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (invokeSuspend as o, create as a).
package wh;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public i_2(int arity, Continuation<?> completion) { super(arity, (Continuation<Object>) completion); }

    /**
     * Subclasses put the lambda body here; invokeSuspend forwards each resumed result to it.
     */
    public abstract Object o(Object result);

    @Override
    protected Object invokeSuspend(Object result) { return o(result); }

    public Continuation<Unit> a(Object value, Continuation<?> completion) { return super.create(value, completion); }

    /**
     * create is routed through a, so a subclass overriding a supplies the new continuation;
     * otherwise SuspendLambda's own create runs.
     */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) { return a(value, completion); }
}
