/*
 * Resolves the plugin for a plugin wizard step from its params. It tries a "url" entry first and
 * otherwise builds from the whole params map. It returns null when the step has no params.
 */
package app.wizard2;

import java.util.Map;

import context.ContextNode;
import context.RootContext;

import app.config.HttpUtils;
import app.json.JsonMapKt;
import app.plugin.Plugin;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import okhttp3.HttpUrl;

public final class PluginSourceLazy extends Lambda implements Function0 {
    public final PluginWizardStep step;
    public final ContextNode contextNode;

    @Override
    public final Object invoke() {
        Map params = this.step.getParams();
        Plugin plugin = null;
        if (params != null) {
            ContextNode contextNode = this.contextNode;
            String url = (String) JsonMapKt.selectValue("url", params, true).getAs(String.class, false);
            if (url != null) {
                // A null parse result, or a null plugin from fromUrl, falls through to fromData
                // over the whole params map.
                HttpUrl method = HttpUtils.parseUrl(url);
                if (method != null) {
                    plugin = Plugin.PluginParser.fromUrl(method, contextNode.getAppConfig(), 0, null);
                }
            }

            if (plugin == null) {
                plugin = Plugin.PluginParser.fromData(params, contextNode.getAppConfig(), 0);
            }
        }

        return plugin;
    }

    public PluginSourceLazy(RootContext context, PluginWizardStep step) {
        super(0);
        this.step = step;
        this.contextNode = context;
    }
}
