// Stand-in for Firebase Cloud Messaging's component registrar (firebase-messaging is not served here): the
// factory the app's component registrar hands a container to, giving the messaging entry point.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseMessagingRegistrar {
    /** The messaging component for the container. */
    public static FirebaseMessaging a(ComponentContainer container) {
        return FirebaseMessaging.getInstance();
    }
}
