/*
 * Turns each incoming string into new InlinePluginParams for the plugin step. On every call it
 * first resets the step's pluginAvailable flag to false, then builds the plugin's redirect URL
 * from the app's auth store and reads refreshOnFocus from the step params. The incoming string is
 * passed through as the second constructor argument.
 */
package app.wizard2;

import androidx.lifecycle.a1_2;

import app.json.JsonMapKt;
import app.plugin.InlinePluginParams;
import app.plugin.Plugin;
import context.ContextNode;
import context.RootContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;

import java.util.Map;

/**
 * Passed with the user's access token LiveData in PluginWizardStep; each call builds plugin
 * params for the given token.
 */
public final class RefreshPageFunction extends Lambda implements Function1 {
  public final ContextNode contextNode;
  public final Plugin plugin;
  public final PluginWizardStep step;
  public final Map<String, Object> params;

  @Override
  public final Object invoke(Object value) {
    String page = (String) value;
    // Cleared for every new value, so a true set by WebErrorHandler during an earlier load does
    // not carry over.
    a1_2.i(this.step.pluginAvailable,
        Boolean.valueOf(false));
    HttpUrl request = this.plugin.buildRedirectUrl(this.contextNode.getRootContext()
        .services.app.authStore, null);
    Map paramsMap = this.params;
    Boolean refresh = (Boolean) JsonMapKt.selectValue("refreshOnFocus", paramsMap, true).getAs(Boolean.class, true);
    // A missing refreshOnFocus counts as false.
    boolean refreshOnFocus = refresh == null ? false : refresh.booleanValue();
    boolean customUserAgent = plugin.useCustomUserAgent;
    return new InlinePluginParams(request.toString(), page, customUserAgent, 1, false,
        null, refreshOnFocus, 176);
  }

  public RefreshPageFunction(PluginWizardStep step, Plugin plugin,
      RootContext context, Map params) {
    super(1);
    this.step = step;
    this.plugin = plugin;
    this.contextNode = context;
    this.params = params;
  }
}
