package content.navigation;

import android.content.Intent;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

/**
 * An action which is executed when hosting activity becomes available.
 *
 * The action tries to launch the specified file in another app.
 *
 */
public final class OpenFileAction implements ActivityReadyCallback {

    public final Intent intent;
    public final ContentViewModel owner;

    public OpenFileAction(
        final Intent intent,
        final ContentViewModel owner
    ) {
        super();
        this.intent = intent;
        this.owner = owner;
    }

    @Override
    public final void onActivityReady(final CoreActivity activity) {
        // Any failure here, such as no app handling the intent, shows an error alert instead of
        // propagating.
        try { // to launch the file in another app
            activity.startActivity(intent);
        } catch(final Throwable ex) {
            ContentViewModel viewModel = owner;
			AlertDialogs alertDialogs = viewModel.appComponents.permissions;
			viewModel.buildEmptyState();
			AlertParams params = new AlertParams(
				"Error",
				"No app to open this file found in device",
				"OK",
				null,
				24
			);
			// The alert shows fixed text with a single OK button.
			AlertDialogs.showAlert(alertDialogs, params, null, 6);
        }
    }
}
