/*
 * Feeds the web view from two LiveData sources reached through the view model and keeps the bar
 * bound to the same model. Each source change arrives through onFieldChange, which sets its own
 * dirty bit. executeBindings then re-registers and re-reads only the sources the bits call for,
 * and pushes just those values to the web view. setViewModel marks bit 4, which, like the
 * full-rebind bit 8, passes every mask. A new model therefore refreshes the controller, the
 * parameters, the refresh value and the bar together.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.engine.plugin.PluginWebView;

import app.plugin.InlinePluginParams;
import app.plugin.PluginWebController;
import plugin.PluginViewModel;

/**
 * Plugin screen: the web view takes the view model's page controller, its entry parameters and
 * the view model's refresh signal, under the screen's bar (default_collapsing_navbar, slot 2, bound
 * to the view model's bar items with its refresh action). Local field 0 is the entry parameters, 1
 * the refresh signal.
 */
public final class FragmentPluginBinding2 extends FragmentPluginBinding {
    // Dirty bits: 1 = entry parameters, 2 = refresh signal, 4 = view model, 8 = full rebind.
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public final AppBarBinding2 navbar;
    public long mDirtyFlags = -1L;

    static {
        // Three slots: 0 the root, 1 the web view and 2 the bar include.
        sIncludes.setIncludes(0, new String[]{"default_collapsing_navbar"}, new int[]{2}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
    }

    public FragmentPluginBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, null));
    }

    private FragmentPluginBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields, one per observed LiveData.
        super(bindingComponent, view, 2, (PluginWebView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.navbar = (AppBarBinding2) bindings[2];
        setContainedBinding(this.navbar);
        this.webView.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 passes each of the masks 13, 14 and 12 in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.navbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.navbar.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((PluginViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(PluginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field id other than 0, or a local field beyond the two registered, is refused.
        if ((localFieldId != 0 && localFieldId != 1) || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PluginViewModel viewModel = this.viewModel;
        PluginWebController controller = viewModel != null ? viewModel.getPageController() : null;
        InlinePluginParams params = null;
        Object refresh = null;
        // 13 is bits 1, 4 and 8: the entry parameters changed, a new view model arrived, or a full
        // rebind is due.
        if ((dirtyFlags & 13L) != 0) {
            LiveData<InlinePluginParams> entryState = controller != null ? controller.entryState : null;
            // Moves registration 0 to the current controller's LiveData, so its later changes come
            // back as local field 0.
            updateLiveDataRegistration(0, entryState);
            if (entryState != null) {
                params = entryState.getValue();
            }
        }
        // 14 is bits 2, 4 and 8. For example, a refresh signal change alone leaves dirty at 2.
        // Then 2 & 13 is 0, so parameters are neither read nor pushed, while 2 & 14 is 2, so only
        // the refresh value reaches the web view.
        if ((dirtyFlags & 14L) != 0) {
            LiveData refreshFlag = viewModel != null ? viewModel.getRefreshSignal() : null;
            updateLiveDataRegistration(1, refreshFlag);
            if (refreshFlag != null) {
                refresh = refreshFlag.getValue();
            }
        }
        // 12 is bits 4 and 8: the controller and the bar's handler change only with the view
        // model.
        if ((dirtyFlags & 12L) != 0) {
            this.webView.setWebController(controller);
            this.navbar.setHandler(viewModel);
        }
        if ((dirtyFlags & 13L) != 0) {
            this.webView.setParams(params);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.webView.setRefresh(refresh);
        }
        // The bar include runs on every pass, whatever the flags.
        executeBindingsOn(this.navbar);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navbar.setLifecycleOwner(lifecycleOwner);
    }
}
