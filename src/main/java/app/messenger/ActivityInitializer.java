package app.messenger;

import com.renmetix.androidcore.CoreActivity;

import app.config.DateUtils2;
import app.ui.ActivityReadyCallback;

/**
 * Called when the activity is ready; opens the app's system settings page from it.
 */
public final class ActivityInitializer implements ActivityReadyCallback {
    @Override
    public final void onActivityReady(final CoreActivity coreActivity) {
        DateUtils2.openAppSettings(coreActivity);
    }
}
