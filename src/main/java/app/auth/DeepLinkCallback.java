/*
 * Turns the login redirect deep link into a grant. The code query parameter, paired with the
 * optional magazine parameter, goes to the listener. A link with no code is only logged under the
 * AuthGrant tag and produces no callback.
 */
package app.auth;

import android.net.Uri;
import android.util.Log;

import app.ui.UriCallback;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkCallback implements UriCallback {
    public final AuthUrlBuilder.AuthGrantListener listener;

    @Override
    public final void onUri(Uri uri) {
        String StringBuilder = uri.getQueryParameter("code");
        // May be null; the pair is still sent, with a null second value.
        String queryParameter = uri.getQueryParameter("magazine");
        if (StringBuilder != null) {
            this.listener.onAuthCode(new Pair<>(StringBuilder, queryParameter));
        } else {
            Log.e("AuthGrant", Intrinsics.stringPlus("Unexpected deep link received: ", uri));
        }
    }

    public DeepLinkCallback(AuthUrlBuilder.AuthGrantListener grantListener) {
        this.listener = grantListener;
    }
}
