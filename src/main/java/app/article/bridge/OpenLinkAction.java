/*
 * Opens a URL once an activity is ready: parses the string to a Uri, wraps it in an ACTION_VIEW
 * intent, and starts that intent only if the client context's package manager resolves a handler.
 */
package app.article.bridge;

import android.content.Intent;
import android.net.Uri;

import app.ui.ActivityReadyCallback;

import com.renmetix.androidcore.CoreActivity;

public final class OpenLinkAction implements ActivityReadyCallback {
    public final String url;
    public final AppWebViewClient host;

    public OpenLinkAction(String url, AppWebViewClient client) {
        this.url = url;
        this.host = client;
    }

    @Override
    public void onActivityReady(CoreActivity activity) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With no resolving activity nothing happens, so startActivity cannot throw
        // ActivityNotFoundException here.
        if (intent.resolveActivity(host.context.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
