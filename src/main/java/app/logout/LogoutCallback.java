/*
 * Dialog-side URI callback whose onUri ignores its argument and does nothing.
 */
package app.logout;

import android.net.Uri;

import app.ui.UriCallback;

public final class LogoutCallback implements UriCallback {
    @Override
    public final void onUri(Uri uri) {
    }
}
