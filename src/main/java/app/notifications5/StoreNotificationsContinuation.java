/*
 * Holds the suspended state of NotificationCenterClient.storeNotifications, which has two
 * suspension points, together with the client and notification list it keeps. On resumption, o
 * records the incoming value, marks label and re-enters storeNotifications with this continuation
 * and a null list argument.
 */
package app.notifications5;

import java.util.List;

import kotlin.coroutines.Continuation;

import wh.c_2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.notifications.content.NotificationCenterClient", f = "NotificationCenterClient.kt", l = {69, 81}, m = "storeNotifications")
public final class StoreNotificationsContinuation extends c_2 {
    public NotificationCenterClient notificationCenter;
    public List notifications;
    public int label;
    public Object result;
    public final NotificationCenterClient this$0;

    public StoreNotificationsContinuation(NotificationCenterClient client, Continuation<? super StoreNotificationsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = client;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return NotificationCenterClient.storeNotifications(this.this$0, (List) null, this);
    }
}
