// Stand-in for Firebase Cloud Messaging's service (firebase-messaging is not served here): a plain Android service
// that hands each push message and each new token on to its subclass, from the intents FCM starts it with: action
// com.google.firebase.MESSAGING_EVENT (the data payload as extras) and com.google.firebase.messaging.NEW_TOKEN
// (extra "token"). Nothing connects to Google's servers, so only such an intent delivers one.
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
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            onMessageReceived(new RemoteMessage(intent.getExtras() != null ? intent.getExtras() : new android.os.Bundle()));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
