package content.navigation;

import android.content.Intent;
import android.net.Uri;

import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import app.map.MapBuilder;

/**
 * An action which is executed when hosting activity becomes available.
 *
 * The action navigates or causes the specified resource to be opened.
 *
 */
public final class OpenUriAction implements ActivityReadyCallback {

    public final CustomTabsSession navigator;
    public final Uri uri;

    public OpenUriAction(
        final CustomTabsSession navigator,
        final Uri uri
    ) {
        super();
        this.navigator = navigator;
        this.uri = uri;
    }

    @Override
    public final void onActivityReady(final CoreActivity activity) {
        CustomTabsSession navigator = this.navigator;
        // A custom navigator opens the URI through a UriHandler configured for this activity.
        // Otherwise a plain ACTION_VIEW intent is started, which throws if no app can handle it.
        if (navigator != null) { // with a custom navigator
            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(navigator);
            MapBuilder.configure(builder, activity);
            builder.build().launchUrl(activity, uri);
        } else { // without a custom navigator
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }
}
