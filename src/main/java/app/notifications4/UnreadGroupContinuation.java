package app.notifications4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.content.notificationscenter.NotificationsTable", f = "NotificationsTable.kt", l = {163, 165, 167, 169}, m = "getCurrentUnreadNotificationsForGroup")
public final class UnreadGroupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationsTable owner;

    public UnreadGroupContinuation(NotificationsTable notificationsTable, Continuation<? super UnreadGroupContinuation> completion) {
        super((Continuation) completion);
        this.owner = notificationsTable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit marks this call as a resumption, so the method continues from
        // `label`. The null argument is not read on that path.
        this.label |= 0x80000000;
        return this.owner.getNotifications(null, this);
    }
}
