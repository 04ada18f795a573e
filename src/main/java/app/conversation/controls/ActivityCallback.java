package app.conversation.controls;

import com.renmetix.androidcore.CoreActivity;

import app.config.DateUtils2;
import app.ui.ActivityReadyCallback;

/**
 * Opens the app's system settings page from the ready activity (DateUtils2.openAppSettings); DialogClickHandler kind 0 supplies it.
 */
public final class ActivityCallback implements ActivityReadyCallback {
    @Override
    public final void onActivityReady(CoreActivity coreActivity) {
        DateUtils2.openAppSettings(coreActivity);
    }
}
