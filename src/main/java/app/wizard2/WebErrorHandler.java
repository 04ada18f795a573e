/*
 * Handles web resource responses from the plugin web view. For status 498 it asks the session
 * store for a token refresh when the plugin allows it, then sets the step's pluginAvailable to
 * true. Every other status is ignored.
 */
package app.wizard2;

import android.webkit.WebResourceResponse;

import androidx.lifecycle.a1_2;

import app.plugin.Plugin;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import context.ContextNode;
import kotlin.Unit;

public final class WebErrorHandler extends Lambda implements Function1 {
    public final ContextNode contextNode;
    public final PluginWizardStep step;

    @Override
    public final Object invoke(Object value) {
        WebResourceResponse response = (WebResourceResponse) value;
        // 498 marks an invalid token
        if (response.getStatusCode() == 498) {
            // A null plugin, or one without allowTokenRefresh, skips the refresh but still sets
            // pluginAvailable.
            Plugin plugin = (Plugin) this.step.pluginSource.getValue();
            if (plugin != null && plugin.allowTokenRefresh) {
                this.contextNode.getSessionStore().refreshToken();
            }

            a1_2.i(this.step.pluginAvailable, Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }

    public WebErrorHandler(ContextNode contextNode, PluginWizardStep step) {
        super(1);
        this.step = step;
        this.contextNode = contextNode;
    }
}
