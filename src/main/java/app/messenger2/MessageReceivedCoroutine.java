/*
 * Runs a received message through onNewMessage as a two-step state machine: label 0 starts the
 * call, label 1 finishes after a suspension, and the client and message fields carry the inputs
 * into each fresh instance create makes.
 */
package app.messenger2;

import com.renmetix.androidcore.engine.messenger.json.Message;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block MessageSocketListener launches for a "new-chat-message" event: hands the parsed message
 * to the client's onNewMessage (app.messenger2.NewMessageContinuation).
 */
public final class MessageReceivedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessengerClient client;
    public final Message message;
    public int label;

    public MessageReceivedCoroutine(MessengerClient messengerClient, Message message, Continuation<? super MessageReceivedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.client = messengerClient;
        this.message = message;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is ignored; each start gets a new instance with the same client and
        // message.
        return new MessageReceivedCoroutine(this.client, this.message, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MessageReceivedCoroutine) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(object);
                // Set before the call so that a resume after suspension lands in case 1 instead of
                // calling onNewMessage again.
                this.label = 1;
                if (NewMessageContinuationKt.onNewMessage(this.client, this.message, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // The result of the suspended onNewMessage; a failure there is rethrown here.
                ResultKt.throwOnFailure(object);
                break;
            default:
                // Any label other than 0 or 1 is not a state of this block.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
