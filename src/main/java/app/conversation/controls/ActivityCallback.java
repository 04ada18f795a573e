package app.conversation.controls;

import com.renmetix.androidcore.CoreActivity;

import app.config.DateUtils2;
import app.ui.ActivityReadyCallback;

/**
 * Passes the ready activity to DateUtils2.open; DialogClickHandler kind 0 supplies it.
 */
public final class ActivityCallback implements ActivityReadyCallback {
    @Override
    public final void onActivityReady(CoreActivity coreActivity) {
        DateUtils2.open(coreActivity);
    }
}
