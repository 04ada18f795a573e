/*
 * Runs once an activity is ready and opens the phone dialer for one number. It starts the dialer
 * only when some installed app resolves the dial intent, which it checks through the package
 * manager reached from the view model's profile context.
 */
package app.article.detail2;

import android.content.Intent;
import android.net.Uri;

import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;

public final class DialPhoneAction implements ActivityReadyCallback {
	public final String phoneNumber;

	public final MagazineContactContext context;

	@Override
	public final void onActivityReady(final CoreActivity rootActivity) {
		final Intent intent = new Intent("android.intent.action.DIAL");
		intent.setData(Uri.parse(ci.i_2.l(phoneNumber, "tel:")));
		// Only start the dialer when some app can handle it.
		if (intent.resolveActivity(this.context.context.getRootContext().services.app.packageManager) != null) {
			rootActivity.startActivity(intent);
		}

	}

	public DialPhoneAction(final String phoneNumber, final MagazineContactContext context) {
		this.phoneNumber = phoneNumber;
		this.context = context;
	}
}
