/*
 * Carries the state of a suspended TimelineClient call: the client, plus locals such as the
 * request, spec, index and count that must survive suspension. Resuming through invokeSuspend
 * stores the delivered value in result and re-enters TimelineClient.buildCollectionSpec with this
 * continuation.
 */
package timeline;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.timeline.TimelineClient", f = "TimelineClient.kt", l = {199, 212}, m = "createRequestSpecFor")
public final class CreateRequestSpecForContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public final TimelineClient client;
    // label records the resume point, and its sign bit marks the call as resumed rather than
    // fresh.
    public int label;
    public Object request;
    public Object result;
    public Object spec;

    public CreateRequestSpecForContinuation(TimelineClient timelineClient, Continuation<? super CreateRequestSpecForContinuation> continuation) {
        super((Continuation) continuation);
        this.client = timelineClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return TimelineClient.buildCollectionSpec(this.client, null, 0, 0, this);
    }
}
