/*
 * Binds a plugin wizard step to a PluginWebView inside a root ConstraintLayout. The step is stored
 * in secondaryView through variable id 5. Bit 1 is the step's pluginData LiveData, bit 2 the step
 * and bit 4 a full invalidation. executeBindings passes the current plugin params to the web view
 * on any change, and sets the Chrome and page clients only when the step is set or everything is
 * invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plugin.InlinePluginParams;
import app.plugin.PluginWebViewClient;
import app.plugin.WebViewChromeClient;
import app.wizard2.PluginWizardStep;

import com.renmetix.androidcore.engine.plugin.PluginWebView;

public final class WebViewBinding extends ItemBinding {
    public long dirtyFlags;

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views: the root at index 0 and the web view at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (PluginWebView) bindings[1]);
        // -1 until invalidateAll below sets bit 4, which on its own hits both masks.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((PluginWebView) this.primaryView).setTag((Object) null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both masks 7 and 6.
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PluginWizardStep stepWebView = (PluginWizardStep) secondaryView;
        long paramsFlags = flags & 7L;
        InlinePluginParams params = null;
        WebViewChromeClient client;
        PluginWebViewClient viewClient;

        if (paramsFlags != 0L) {
            // The clients are read once with getValue and are not registered, so later changes to
            // those values reach the view only after a new step or an invalidateAll.
            if ((flags & 6L) != 0L && stepWebView != null) {
                client = (WebViewChromeClient) stepWebView.pluginConfig.getValue();
                viewClient = (PluginWebViewClient) stepWebView.webViewClient.getValue();
            } else {
                client = null;
                viewClient = null;
            }

            LiveData<InlinePluginParams> pluginData;
            if (stepWebView != null) {
                pluginData = stepWebView.pluginData;
            } else {
                pluginData = null;
            }

            // Slot 0 follows the step's pluginData; a null step or LiveData passes null params to
            // the view.
            this.updateLiveDataRegistration(0, pluginData);
            if (pluginData != null) {
                params = pluginData.getValue();
            }
        } else {
            client = null;
            viewClient = null;
        }

        // Mask 7 means a pluginData change alone (bit 1) updates the params but leaves both
        // clients as they are.
        if (paramsFlags != 0L) {
            ((PluginWebView) this.primaryView).setParams(params);
        }

        if ((flags & 6L) != 0L) {
            ((PluginWebView) this.primaryView).setWebChromeClient(client);
            ((PluginWebView) this.primaryView).setWebViewClient(viewClient);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            LiveData liveData = (LiveData) object;
            // Field id 0 on slot 0 sets bit 1, which refreshes only the params.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            this.secondaryView = (PluginWizardStep) value;

            synchronized (this) {
                dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(5);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
