/*
 * Continuation for MessengerWorker.doWork that stores the resumed value, sets the top bit of label
 * and calls doWork again with itself, passing null for the other argument.
 */
package reporter2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.workers.MessengerWorker", f = "MessengerWorker.kt", l = {33}, m = "doWork")
public final class MessengerWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessengerWorker this$0;

    public MessengerWorkerContinuation(MessengerWorker messengerWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = messengerWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(null, this);
    }
}
