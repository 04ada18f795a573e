/*
 * Starts a prepared intent, exactly as given, on the activity handed to the ready callback;
 * WhatsAppClickHandler dispatches one holding a VIEW intent.
 */
package app.article.detail2;

import android.content.Intent;

import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;

public final class OpenIntentAction implements ActivityReadyCallback {
	public final Intent intent;

	@Override
	public final void onActivityReady(final CoreActivity rootActivity) {
		rootActivity.startActivity(this.intent);
	}

	public OpenIntentAction(final Intent intent) {
		this.intent = intent;
	}
}
