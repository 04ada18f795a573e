/*
 * A two-state coroutine body: its first run starts DeleteConversation with this job as
 * continuation, and when that suspends, the later resume only rethrows any failure and finishes
 * with Unit.
 */
package app.conversation.controls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The job a swipe starts: hands the conversations queued so far to DeleteConversation, which hides
 * them, leaves them after a pause and empties the queue.
 */
public final class ProcessSwipedConversationsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetectedActivityViewModel viewModel;
    public int label;

    public ProcessSwipedConversationsJob(DetectedActivityViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance per launch, so label starts again at 0.
        return new ProcessSwipedConversationsJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is not used; the new job is started with Unit as its first result.
        return ((ProcessSwipedConversationsJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension lands in case 1 rather than
                // deleting twice.
                this.label = 1;
                if (new DeleteConversation(this.viewModel).invokeSuspend(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only if the label is neither 0 nor 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
