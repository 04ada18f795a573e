package app.article.detail2;

import android.content.Intent;
import android.net.Uri;

import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;

/**
 * Opens the mail app with a new message to an address once an activity is available.
 */
public final class EmailAction implements ActivityReadyCallback {
	public final String emailAddress;

	public final MagazineContactContext context;

	@Override
	public final void onActivityReady(final CoreActivity rootActivity) {
		// SENDTO with a mailto: URI reaches only mail apps; the message is not sent by itself.
		final Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:" + emailAddress));
		// Only start a mail app when some app can handle it.
		if (intent.resolveActivity(this.context.context.getRootContext().services.app.packageManager) != null) {
			rootActivity.startActivity(intent);
		}
	}

	public EmailAction(final String emailAddress, final MagazineContactContext context) {
		this.emailAddress = emailAddress;
		this.context = context;
	}
}
