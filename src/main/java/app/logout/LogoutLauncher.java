/*
 * Opens the logout address once an activity is ready. With a Custom Tabs session it launches a
 * configured Custom Tab bound to that session; without one it sends a plain ACTION_VIEW intent. If
 * anything inside the try throws, including building the address, an error alert is shown instead
 * of the page.
 */
package app.logout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.AnalyticsUtils;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.ui.ActivityReadyCallback;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.renmetix.androidcore.CoreActivity;

import app.map.MapBuilder;

import internal.Intrinsics;

public final class LogoutLauncher implements ActivityReadyCallback {
    public final LogoutContext $logoutContext;
    public final CustomTabsSession $session;

    public LogoutLauncher(CustomTabsSession session, LogoutContext logoutContext) {
        this.$session = session;
        this.$logoutContext = logoutContext;
    }

    @Override
    public final void onActivityReady(CoreActivity activity) {
        try {
            // A null session falls back to the system VIEW intent, which needs some installed app
            // able to handle the address.
            if (this.$session != null) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(this.$session);
                MapBuilder.configure(builder, activity);
                builder.build().launchUrl(activity, LogoutContext.buildLogoutUrl(this.$logoutContext));
            } else {
                Uri loginUrl = LogoutContext.buildLogoutUrl(this.$logoutContext);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(loginUrl);
                activity.startActivity(intent);
            }
        } catch (Throwable e) {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.f(applicationContext, "activity.applicationContext");
            AlertDialogs.showAlert(AnalyticsUtils.getInstance(applicationContext).permissions, new AlertParams("Error", "No compatible browser set as default, or error connecting to browser", "OK", null, 24), null, 6);
        }
    }
}
