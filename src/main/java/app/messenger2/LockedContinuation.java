/*
 * Suspension state for MessengerClient.runLocked: block, owner, result and label keep the call's
 * progress between suspensions, and invokeSuspend resumes by calling runLocked again with this
 * object.
 */
package app.messenger2;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.messenger.MessengerClient", f = "MessengerClient.kt", l = {625, 627}, m = "locked")
public final class LockedContinuation extends ContinuationImpl {
    public Function1 block;
    public final MessengerClient client;
    public Object result;
    public int label = 0;
    public MessengerClient owner;

    public LockedContinuation(MessengerClient messengerClient, Continuation<? super LockedContinuation> continuation) {
        super((Continuation) continuation);
        this.client = messengerClient;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label, and runLocked gets a null block plus this object, whose
        // fields carry the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.client.runLocked(null, this);
    }
}
