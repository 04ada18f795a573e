/*
 * Wizard step that hosts a plugin in an embedded web view. The plugin source, the web view client
 * and the chrome client are wrapped in lazy values, but the plugin is resolved right away in the
 * constructor. When a plugin exists, pluginData maps the user profile stream to an access token
 * and then, through RefreshPageFunction, to InlinePluginParams. pluginAvailable starts false.
 */
package app.wizard2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.a1_2;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

import app.plugin.InlinePluginParams;
import app.plugin.Plugin;
import app.wizard.WizardStep;
import context.RootContext;
import app.util.AnalyticsUtils;
import app.util.LazyValue;

public final class PluginWizardStep extends WizardStep {
  public LiveData<InlinePluginParams> pluginData;
  public final LazyValue pluginSource;
  public final MutableLiveData<Boolean> pluginAvailable;
  public final LazyValue webViewClient;
  public final LazyValue pluginConfig;
  public final int layoutId;

  public PluginWizardStep(RootContext context, Map params) {
    super(context, params);
    this.pluginSource = AnalyticsUtils.lazy(new PluginSourceLazy(context, this));
    this.pluginAvailable = new MutableLiveData<>(Boolean.FALSE);
    this.webViewClient = AnalyticsUtils.lazy(new WebViewClientLazy(context, this));
    this.pluginConfig = AnalyticsUtils.lazy(new CachedConfigLazy(context));
    // Resolving here runs PluginSourceLazy before layoutId is set; that lazy reads only the params
    // set by the superclass constructor.
    Plugin plugin = (Plugin) this.pluginSource.getValue();
    // With no plugin, pluginData stays null.
    if (plugin != null) {
      // Rebuilt with the user's access token whenever the signed-in user changes.
      this.pluginData = a1_2.K(a1_2.K(context.getUserProfileRepository().getProfileLiveData(), user -> context.getRootContext().services.app.notifications.getAccessToken()),
          new RefreshPageFunction(this, plugin, context, params));
    }

    this.layoutId = R.layout.wizard_plugin_step;
  }

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }
}
