// Stand-in for Firebase Cloud Messaging's entry point (firebase-messaging is not served here). No device
// registration with Google's servers can be had: the token is this app instance's own, made once per process
// (a random id), which the app registers with its platform as it would FCM's.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "instance-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
