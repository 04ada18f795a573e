// Stand-in for Firebase Cloud Messaging's service (firebase-messaging is not served here): a plain Android service
// that hands each push message and each new token on to its subclass. Nothing connects to Google's servers, so no
// message arrives unless something calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
