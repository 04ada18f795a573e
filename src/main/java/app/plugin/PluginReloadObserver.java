/*
 * Rebuilds a plugin controller's entry parameters each time a new access token arrives, clearing
 * the refresh flag and posting a redirect URL with the token.
 */
package app.plugin;

import androidx.lifecycle.Observer;
import androidx.lifecycle.a1_2;

import okhttp3.HttpUrl;

public final class PluginReloadObserver implements Observer {
    public final PluginWebController controller;
    public final boolean refreshOnFocus;

    @Override
    public final void onChanged(Object value) {
        PluginWebController controller = this.controller;
        boolean refreshOnFocus = this.refreshOnFocus;
        String accessToken = (String) value;
        a1_2.i(controller.refreshFlag, Boolean.FALSE);
        HttpUrl redirectUrl = controller.plugin.buildRedirectUrl(controller.context.getRootContext().services.app.authStore, null);
        // Mask 176 includes 0x10 and 0x20, so sendUdid and udid take their defaults; the container
        // comes from the controller rather than the plugin's browserType.
        a1_2.i(controller.entryState, new InlinePluginParams(redirectUrl.toString(), accessToken,
                controller.plugin.useCustomUserAgent, controller.containerType, false, null, refreshOnFocus, 176));
    }

    public PluginReloadObserver(PluginWebController controller, boolean refreshOnFocus) {
        this.controller = controller;
        this.refreshOnFocus = refreshOnFocus;
    }
}
