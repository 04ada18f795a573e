/*
 * Opens the login page once an activity is ready. The login URI comes from the given URL; when
 * that is null it comes from the configured loginUrl, and when that is also null from baseUrl plus
 * "login". Without a custom-tabs session it sends a plain VIEW intent, and with one it builds a
 * CustomTabsIntent on that session, configures it through MapBuilder and launches it. Any
 * throwable along the way, for example when no activity can handle the intent, becomes an error
 * alert instead of reaching the caller.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.util.AnalyticsUtils;
import app.map.MapBuilder;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserLauncher implements ActivityReadyCallback {
    public final boolean useTabs;
    public final CustomTabsSession session;
    public final String url;
    public final AuthUrlBuilder authBuilder;

    @Override
    public final void onActivityReady(CoreActivity activity) {
        Uri uri;
        try {
            String str = this.url;
            if (str == null) {
                uri = null;
            } else {
                uri = AuthUrlBuilder.launchLogin(this.authBuilder, str, this.useTabs);
            }
            // Covers a null url and also a null result from launchLogin.
            if (uri == null) {
                AuthUrlBuilder authUrlBuilder = this.authBuilder;
                String str2 = authUrlBuilder.urlOpener.settings.getConfiguration().loginUrl;
                // stringPlus joins with no separator, so a baseUrl of "host/" with no loginUrl
                // gives "host/login".
                uri = AuthUrlBuilder.launchLogin(authUrlBuilder, str2 == null ? Intrinsics.stringPlus(authUrlBuilder.urlOpener.settings.getConfiguration().baseUrl, "login") : str2, this.useTabs);
            }
            CustomTabsSession session = this.session;
            if (session == null) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                activity.startActivity(intent);
                return;
            }
            CustomTabsIntent.Builder instance = new CustomTabsIntent.Builder(session);
            MapBuilder.configure(instance, activity);
            instance.build().launchUrl(activity, uri);
        } catch (Throwable th) {
            Context context = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "activity.applicationContext");
            AlertDialogs alertDialogs = AnalyticsUtils.getInstance(context).permissions;
            AlertParams alertParams = new AlertParams("Error", "No compatible browser set as default, or error connecting to browser", "OK", null, 24);
            AlertDialogs.showAlert(alertDialogs, alertParams, null, 6);
        }
    }

    /**
     * z is stored as useTabs, but launchLogin uses it only to pick the alternate client; tabs are
     * used exactly when session is non-null.
     */
    public BrowserLauncher(String str, AuthUrlBuilder authUrlBuilder, boolean z, CustomTabsSession session) {
        this.url = str;
        this.authBuilder = authUrlBuilder;
        this.useTabs = z;
        this.session = session;
    }

}
