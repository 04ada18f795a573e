/*
 * Inspects web responses for a plugin controller; on status 498 it may ask the session store to
 * refresh the token and always raises the controller's refresh flag.
 */
package app.plugin;

import android.util.Log;
import android.webkit.WebResourceResponse;

import androidx.lifecycle.a1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TokenExpiryHandler extends Lambda implements Function1 {
    public final PluginWebController controller;

    @Override
    public final Object invoke(Object value) {
        WebResourceResponse response = (WebResourceResponse) value;
        // 498: the plugin's access token has expired
        if (response.getStatusCode() == 498) {
            Plugin plugin = controller.plugin;
            // Only plugins whose configuration sets allowTokenRefresh trigger a refresh; inline
            // pages without a plugin, and other statuses, leave the session untouched.
            if (plugin != null && plugin.allowTokenRefresh) {
                Log.i("PluginViewModel", "Plugin token expired - trigger token refresh");
                controller.context.getSessionStore().refreshToken();
            }
            a1_2.i(controller.refreshFlag, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public TokenExpiryHandler(PluginWebController controller) {
        super(1);
        this.controller = controller;
    }
}
