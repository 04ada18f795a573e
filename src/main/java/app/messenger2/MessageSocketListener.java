/*
 * A socket event handler whose role depends on kind. Kind 0 marks the notification socket's
 * listeners active on connect. Any other kind turns an incoming event into a Message and handles
 * it in a coroutine. owner must be the SocketListeners object for kind 0 and the MessengerClient
 * otherwise, or the cast fails when an event arrives. The active flag set here is the one
 * SocketErrorListener clears before it starts a reconnect.
 */
package app.messenger2;

import android.util.Log;

import ci.Intrinsics;

import com.renmetix.androidcore.engine.messenger.json.Message;

import org.json.JSONObject;

import kotlin.Unit;

import app.json.JsonKt;

import rk.AbstractCoroutine;
import rk.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import rk.k1;
import rk.r1_2;
import rk.w_2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MessageSocketListener implements gh.a_2.a_3 {
    public final int kind;
    public final Object owner;

    @Override // gh.a_2.a_3
    public final void a(Object[] args) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                MessengerClient.SocketListeners socketListeners = (MessengerClient.SocketListeners) owner;
                Intrinsics.g(socketListeners, "this$0");
                // Setting the flag again lets a later "Invalid connection token" error start one
                // more reconnect.
                socketListeners.active.set(true);
                Log.i("MessengerClient", "Notifications socket connected");
                return;
            default:
                MessengerClient messengerClient = (MessengerClient) owner;
                Intrinsics.g(messengerClient, "this$0");
                Intrinsics.f(args, "it");
                Object firstArg = rh.k_2.j0(args);
                // Only a JSONObject first argument is handled; anything else returns with no
                // effect.
                JSONObject jSONObject = firstArg instanceof JSONObject ? (JSONObject) firstArg : null;
                if (jSONObject == null) {
                    return;
                }
                try {
                    // Expects {"data": {"message": {...}}}; a missing key throws JSONException,
                    // which the catch below logs and drops.
                    JSONObject jSONObject2 = jSONObject.getJSONObject("data").getJSONObject("message");
                    Message message = (Message) JsonKt.getMoshi().a(Message.class).b(jSONObject2.toString());
                    if (message != null) {
                        kotlinx.coroutines.scheduling.DefaultIoScheduler ioDispatcher = Dispatchers.c;
                        // The context is Dispatchers.c combined with a CompletableJob kept nowhere
                        // else, so nothing in this handler can cancel the launched work.
                        CompletableJob job = b6.a_2.e();
                        ioDispatcher.getClass();
                        CoroutineContext context = CoroutineContext.DefaultImpls.plus(ioDispatcher, job);
                        MessageReceivedCoroutine block = new MessageReceivedCoroutine(messengerClient, message, null);
                        // default-argument masks of the inlined launch call
                        if ((2 & 1) != 0) {
                            context = EmptyCoroutineContext.INSTANCE;
                        }
                        int start;
                        if ((2 & 2) != 0) {
                            start = 1;
                        } else {
                            start = 0;
                        }
                        CoroutineContext newContext = w_2.a(EmptyCoroutineContext.INSTANCE, context, true);
                        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = Dispatchers.a;
                        // A dispatcher is added only when the merged context has no
                        // ContinuationInterceptor; the IO dispatcher already counts as one.
                        if (newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key) == null) {
                            newContext = newContext.plus(defaultDispatcher);
                        }
                        AbstractCoroutine<Unit> coroutine;
                        if (start == 2) {
                            coroutine = new k1(newContext, block);
                        } else {
                            coroutine = new r1_2(newContext, true);
                        }
                        coroutine.k0(start, coroutine, block);
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("MessengerClient", "Error parsing message data", th);
                    return;
                }
        }
    }

    public MessageSocketListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
