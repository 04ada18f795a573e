/*
 * Kotlin Function0 that builds the PluginWebViewClient for a controller, pairing an engine created
 * from the application Context with a TokenExpiryHandler; PluginWebController defers it behind
 * clientLazy until first read.
 */
package app.plugin;

import app.util.AnalyticsUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PluginClientFactory extends Lambda implements Function0 {
    public final PluginWebController controller;

    @Override
    public final Object invoke() {
        return new PluginWebViewClient(
                AnalyticsUtils.createEngine(controller.context.getRootContext().services.app.context),
                new TokenExpiryHandler(controller));
    }

    public PluginClientFactory(PluginWebController controller) {
        super(0);
        this.controller = controller;
    }
}
