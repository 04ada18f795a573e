/*
 * Holds what the browser login needs and builds its start URI. launchLogin parses the given URL,
 * appends responseType=code and the app's deep-link redirect, and optionally a client parameter,
 * then passes the URI through the PlatformParams appendParams. AuthFlowStarter uses the store
 * field, and BrowserLauncher reads urlOpener's settings for its fallback login URL.
 */
package app.auth;

import android.net.Uri;

import app.config.PlatformParams;
import app.core.CoreLiveData;
import network.NetworkChecker;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AuthUrlBuilder {
    public final CoreLiveData store;
    public final NetworkChecker settings;
    public final PlatformParams urlOpener;

    public AuthUrlBuilder(CoreLiveData store, NetworkChecker settings, PlatformParams urlOpener) {
        this.store = store;
        this.settings = settings;
        this.urlOpener = urlOpener;
    }

    // Adds the code-grant parameters and the deep link redirect to the given login URL.
    public static final Uri launchLogin(AuthUrlBuilder authBuilder, String url, boolean useAltClient) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("responseType", "code");
        builder.appendQueryParameter("redirectUrl", "eventapp://deeplink.example");
        // With the flag false only the two parameters above are added; true adds a third, client.
        if (useAltClient) {
            builder.appendQueryParameter("client", "login-service-alt");
        }
        Uri uri = builder.build();
        PlatformParams urlOpener = authBuilder.urlOpener;
        Intrinsics.checkNotNullExpressionValue(uri, "loginUrl");
        return urlOpener.appendParams(uri);
    }

    /**
     * Fed by DeepLinkCallback with the code and the optional second query value.
     */
    public interface AuthGrantListener {
        void onAuthCode(Pair<String, String> grant);
    }
}
