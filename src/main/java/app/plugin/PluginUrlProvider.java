/*
 * Function0 that creates a WebViewChromeClient bound to the application Context;
 * PluginWebController wraps it in urlProvider, so construction waits until that Lazy is first
 * read.
 */
package app.plugin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PluginUrlProvider extends Lambda implements Function0 {
    public final PluginWebController controller;

    @Override
    public final Object invoke() {
        return new WebViewChromeClient(controller.context.getRootContext().services.app.context);
    }

    public PluginUrlProvider(PluginWebController controller) {
        super(0);
        this.controller = controller;
    }
}
