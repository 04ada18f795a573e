/*
 * When invoked, builds the plugin web view client for a PluginWizardStep. The client pairs the app
 * component taken from the app context with a WebErrorHandler bound to the same step and context,
 * so the handler that updates pluginAvailable comes with the client.
 */
package app.wizard2;

import app.core.AppComponent;
import app.plugin.PluginWebViewClient;
import context.ContextNode;
import context.RootContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.util.AnalyticsUtils;

public final class WebViewClientLazy extends Lambda implements Function0 {
    public final ContextNode contextNode;
    public final PluginWizardStep step;

    @Override
    public final Object invoke() {
        AppComponent component = AnalyticsUtils.getAppComponent(this.contextNode.getRootContext().services.app.context);
        PluginWizardStep step = this.step;
        ContextNode contextNode = this.contextNode;
        WebErrorHandler errorHandler = new WebErrorHandler(contextNode, step);
        return new PluginWebViewClient(component, errorHandler);
    }

    public WebViewClientLazy(RootContext context, PluginWizardStep step) {
        super(0);
        this.contextNode = context;
        this.step = step;
    }
}
