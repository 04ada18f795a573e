/*
 * Starts a stored intent from an activity once that activity is ready.
 */
package app.debug;

import android.content.Intent;

import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

public final class IntentLauncher implements ActivityReadyCallback {
    public final Intent intent;
    public final DebugInfoViewModel viewModel;

    public IntentLauncher(Intent intent, DebugInfoViewModel viewModel) {
        this.intent = intent;
        this.viewModel = viewModel;
    }

    @Override
    public final void onActivityReady(CoreActivity activity) {
        // Asks the app's package manager for a handler first; if there is none, nothing is
        // started, so no ActivityNotFoundException is raised.
        if (this.intent.resolveActivity(this.viewModel.services.getRootContext().services.app.packageManager) != null) {
            activity.startActivity(this.intent);
        }

    }
}
