/*
 * Function that takes a User, or null, and returns the hash of its uid. It returns null when there
 * is no user or no uid. As a side effect it sends the hashed id through the captured
 * FirebaseAnalytics, but only when the raw uid differs from lastUserId on the model, which it then
 * updates.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.HashUtils;

import o5.s1_2;

import app.user.profile.User;

public final class UserIdSyncHandler extends Lambda implements Function1 {
    public final FirebaseAnalytics $analytics;
    public final CoreApplicationModel this$0;

    public UserIdSyncHandler(CoreApplicationModel coreApplicationModel, FirebaseAnalytics firebaseAnalytics) {
        super(1);
        this.this$0 = coreApplicationModel;
        this.$analytics = firebaseAnalytics;
    }

    @Override
    public final Object invoke(Object obj) {
        String uid;
        String str = null;
        User user = (User) obj;
        if (user != null && (uid = user.getUid()) != null) {
            CoreApplicationModel coreApplicationModel = this.this$0;
            FirebaseAnalytics firebaseAnalytics = this.$analytics;
            // Hashing happens on every call, so the hash is returned even when nothing is sent.
            String hashedUid = HashUtils.hash(uid);
            // Only hand the user id to Firebase when it changed.
            if (!Intrinsics.areEqual(uid, coreApplicationModel.lastUserId)) {
                // lastUserId keeps the raw uid, not the hash, so later comparisons are between raw
                // values.
                coreApplicationModel.lastUserId = uid;
                s1_2 analyticsExecutor = firebaseAnalytics.a;
                analyticsExecutor.getClass();
                analyticsExecutor.b(new o5.a1_2(analyticsExecutor, hashedUid, 0));
            }
            str = hashedUid;
        }
        return str;
    }
}
