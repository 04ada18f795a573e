/*
 * Holds the suspended state of NotificationCenterClient.locked, which has two suspension points,
 * along with the block and client it keeps between them. On resumption, o records the incoming
 * value, marks label and calls locked again with this continuation and a null block.
 */
package app.notifications5;

import bi.l_2;

import kotlin.coroutines.Continuation;

import wh.c_2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.notifications.content.NotificationCenterClient", f = "NotificationCenterClient.kt", l = {40, 42}, m = "locked")
public final class LockedContinuation extends c_2 {
    public kotlin.jvm.functions.Function1 block;
    public NotificationCenterClient notificationCenter;
    public int label;
    public Object result;
    public final NotificationCenterClient this$0;

    public LockedContinuation(NotificationCenterClient client, Continuation<? super LockedContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = client;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, keeping the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.locked(null, this);
    }
}
