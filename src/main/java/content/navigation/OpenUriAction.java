package content.navigation;

import android.content.Intent;
import android.net.Uri;

import com.renmetix.androidcore.CoreActivity;

import app.ui.ActivityReadyCallback;
import browser.MapBuilder;
import browsing.UriHandler;
import browsing.UriNavigator;

/**
 * An action which is executed when hosting activity becomes available.
 *
 * The action navigates or causes the specified resource to be opened.
 *
 */
public final class OpenUriAction implements ActivityReadyCallback {

    public final UriNavigator navigator;
    public final Uri uri;

    public OpenUriAction(
        final UriNavigator navigator,
        final Uri uri
    ) {
        super();
        this.navigator = navigator;
        this.uri = uri;
    }

    @Override
    public final void onActivityReady(final CoreActivity activity) {
        UriNavigator navigator = this.navigator;
        // A custom navigator opens the URI through a UriHandler configured for this activity.
        // Otherwise a plain ACTION_VIEW intent is started, which throws if no app can handle it.
        if (navigator != null) { // with a custom navigator
            final UriHandler.Builder builder = new UriHandler.Builder(navigator);
            MapBuilder.configure(builder, activity);
            builder.build().open(activity, uri);
        } else { // without a custom navigator
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }
}
