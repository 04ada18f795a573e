/*
 * Holds the auth live data, network checker and platform params used for logout, and builds the
 * logout address. The configured loginUrl gets a "logout" path segment and a fixed redirectUrl
 * query parameter, then auth.appendParams adds its own parameters.
 */
package app.logout;

import android.net.Uri;

import app.config.PlatformParams;
import app.core.CoreLiveData;

import network.NetworkChecker;

import internal.Intrinsics;

public final class LogoutContext {
    public final CoreLiveData authRealm;
    public final NetworkChecker settings;
    public final PlatformParams auth;

    public static final Uri buildLogoutUrl(LogoutContext logoutContext) {
        Uri parse = Uri.parse(logoutContext.auth.settings.getConfiguration().loginUrl);
        Uri.Builder buildUpon = parse.buildUpon();
        buildUpon.appendPath("logout");
        // Uri.Builder encodes this value, so its colons and slashes are sent escaped.
        buildUpon.appendQueryParameter("redirectUrl", "eventapp://deep.example");
        Uri build = buildUpon.build();
        PlatformParams auth = logoutContext.auth;
        Intrinsics.f(build, "loginUrl");
        return auth.appendParams(build);
    }

    public LogoutContext(CoreLiveData authRealm, NetworkChecker settings, PlatformParams auth) {
        this.authRealm = authRealm;
        this.settings = settings;
        this.auth = auth;
    }
}
