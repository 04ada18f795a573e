/*
 * Error handler for the notification socket. It first clears the client's connecting flag, then
 * reads the error's "message" text. Only for "Invalid connection token" does it launch
 * ReconnectCoroutine on Dispatchers.c. The compareAndSet on the active flag lets only one such
 * error start a reconnect, until the connect handler sets the flag back to true.
 */
package app.messenger2;

import android.util.Log;

import ci.Intrinsics;

import org.json.JSONObject;

import kotlin.Unit;

import rk.AbstractCoroutine;
import rk.Dispatchers;
import rk.k1;
import rk.r1_2;
import rk.w_2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SocketErrorListener implements gh.a_2.a_3 {
    public final MessengerClient client;
    public final MessengerClient.SocketListeners connectionState;

    public SocketErrorListener(MessengerClient messengerClient, MessengerClient.SocketListeners socketListeners) {
        this.client = messengerClient;
        this.connectionState = socketListeners;
    }

    @Override // gh.a_2.a_3
    public final void a(Object[] args) {
        MessengerClient client = this.client;
        MessengerClient.SocketListeners connectionState = this.connectionState;
        Intrinsics.g(client, "this$0");
        Intrinsics.g(connectionState, "this$1");
        // Cleared before the argument is checked, so even an unreadable error ends the connecting
        // state.
        client.connecting.set(false);
        Intrinsics.f(args, "it");
        Object firstArg = rh.k_2.j0(args);
        JSONObject jSONObject = firstArg instanceof JSONObject ? (JSONObject) firstArg : null;
        if (jSONObject == null) {
            return;
        }
        try {
            // getString throws when "message" is missing; that JSONException reaches the catch and
            // no reconnect is launched.
            String string = jSONObject.getString("message");
            Log.e("MessengerClient", "Notifications socket connection error " + jSONObject + "}");
            // Example: two token errors arrive while active is true; the first flips it to false
            // and reconnects, the second fails compareAndSet and only logs.
            if (Intrinsics.b(string, "Invalid connection token") && connectionState.active.compareAndSet(true, false)) {
                // Unlike the message path, no separate job is added, so the context is the IO
                // dispatcher alone.
                CoroutineContext context = Dispatchers.c;
                ReconnectCoroutine block = new ReconnectCoroutine(client, null);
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
        } catch (Throwable th) {
            Log.e("MessengerClient", "Error parsing error", th);
        }
    }
}
