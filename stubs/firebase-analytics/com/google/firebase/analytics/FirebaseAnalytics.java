// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which needs Google Play services and a
// device: it keeps the app instance id and the user id it is given, and sends nothing. Only the members the app calls.
package com.google.firebase.analytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {
    private final String appInstanceId = UUID.randomUUID().toString();
    private String userId;

    /** The id of this app instance, as a completed task. */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    public void setUserId(String id) {
        this.userId = id;
    }
}
