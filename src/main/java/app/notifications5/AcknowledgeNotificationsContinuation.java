/*
 * Holds the suspended state of NotificationCenterClient.acknowledgeNotifications so the call can
 * be resumed. On resumption, o stores the incoming value in result, marks label and passes this
 * object back into acknowledgeNotifications.
 */
package app.notifications5;

import kotlin.coroutines.Continuation;

import wh.c_2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.notifications.content.NotificationCenterClient", f = "NotificationCenterClient.kt", l = {118}, m = "acknowledgeNotifications")
public final class AcknowledgeNotificationsContinuation extends c_2 {
    public int label;
    public Object result;
    public final NotificationCenterClient this$0;

    public AcknowledgeNotificationsContinuation(NotificationCenterClient client, Continuation<? super AcknowledgeNotificationsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = client;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The OR sets only bit 31, so a label of 1 becomes 0x80000001 and its low bits survive.
        this.label |= Integer.MIN_VALUE;
        return NotificationCenterClient.acknowledgeNotifications(this.this$0, this);
    }
}
