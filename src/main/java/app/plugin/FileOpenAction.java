/*
 * Launches a prepared Intent when an activity becomes ready, and shows an error alert through the
 * controller's context when nothing can handle it.
 */
package app.plugin;

import android.content.Intent;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

public final class FileOpenAction implements ActivityReadyCallback {
    public final Intent intent;
    public final PluginWebController controller;

    @Override
    public final void onActivityReady(CoreActivity activity) {
        try {
            // Every Throwable from the launch is caught, so a missing handler or any other failure
            // ends in the fixed English alert rather than a crash.
            activity.startActivity(intent);
        } catch (Throwable ex) {
            AlertDialogs alerts = controller.context.getAlertDialogs();
            controller.context.getTranslator();
            AlertDialogs.showAlert(alerts,
                    new AlertParams("Error", "No app to open this file found in device", "OK", null, 24), null, 6);
        }
    }

    public FileOpenAction(Intent intent, PluginWebController controller) {
        this.intent = intent;
        this.controller = controller;
    }
}
