/*
 * Wraps reconnectAfterConnectionError for one client in a resumable block: invoke copies it
 * through create, then invokeSuspend moves label from 0 to 1 around the one suspending call and
 * returns Unit when it completes.
 */
package app.messenger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block SocketErrorListener launches when the server rejects the connection token: reopens the
 * notifications socket with a fresh token (reconnectAfterConnectionError, app.messenger2.ConnectionErrorContinuation).
 */
public final class ReconnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessengerClient client;
    public int label;

    public ReconnectCoroutine(MessengerClient messengerClient, Continuation<? super ReconnectCoroutine> continuation) {
        // Arity 2 matches Function2; the continuation receives the result when the block ends.
        super(2, (Continuation) continuation);
        this.client = messengerClient;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ReconnectCoroutine(this.client, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReconnectCoroutine) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(object);
                // Advancing label first means a resume after suspension only checks the result and
                // never reconnects a second time.
                this.label = 1;
                // Returning the suspended marker hands the thread back; the block is resumed later
                // with the call's result.
                if (ConnectionErrorContinuationKt.reconnectAfterConnectionError(this.client, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows an exception the reconnect finished with.
                ResultKt.throwOnFailure(object);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
