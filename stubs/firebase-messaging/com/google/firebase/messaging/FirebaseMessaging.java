// Stand-in for Firebase Cloud Messaging's entry point (firebase-messaging is not served here). No device
// registration with Google's servers can be had, so the token task fails and no push token is registered.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IllegalStateException("Firebase Cloud Messaging is not available"));
    }
}
