/*
 * Holds a prepared intent and starts it from the activity passed to onActivityReady, without first
 * checking that any activity can handle it.
 */
package app.article.bridge;

import android.content.Intent;

import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

public final class StartIntentAction implements ActivityReadyCallback {
    public final Intent intent;

    public StartIntentAction(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void onActivityReady(CoreActivity activity) {
        activity.startActivity(intent);
    }
}
