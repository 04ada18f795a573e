/*
 * Disconnect handler for the notification socket: it logs the event and clears the client's
 * connecting flag, and leaves the listeners' active flag unchanged.
 */
package app.messenger2;

import android.util.Log;

import ci.Intrinsics;

public final class SocketDisconnectListener implements gh.a_2.a_3 {
    public final MessengerClient client;

    public SocketDisconnectListener(MessengerClient messengerClient) {
        this.client = messengerClient;
    }

    @Override // gh.a_2.a_3
    public final void a(Object[] args) {
        MessengerClient client = this.client;
        Intrinsics.g(client, "this$0");
        Log.i("MessengerClient", "Notifications socket disconnected");
        client.connecting.set(false);
    }
}
