/*
 * Holds the suspended state of NotificationCenterClient.loadMissingContent, which has three
 * suspension points. Besides label and result, it keeps an item, an iterator, a collection, a map
 * and a client reference as fields. On resumption, o stores the incoming value, marks label and
 * passes this object back into loadMissingContent.
 */
package app.notifications5;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import wh.c_2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.notifications.content.NotificationCenterClient", f = "NotificationCenterClient.kt", l = {92, 93, 112}, m = "loadMissingContent")
public final class LoadMissingContentContinuation extends c_2 {
    public Object item;
    public Iterator iterator;
    public Collection items;
    public int label;
    public NotificationCenterClient notificationCenter;
    public Map missing;
    public Object result;
    public final NotificationCenterClient this$0;

    public LoadMissingContentContinuation(NotificationCenterClient client, Continuation<? super LoadMissingContentContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = client;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the low bits intact, for example 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return NotificationCenterClient.loadMissingContent(this.this$0, this);
    }
}
