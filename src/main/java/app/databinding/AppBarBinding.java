/*
 * Binds a wizard app bar from a WizardViewModel, whose wizard holds a navbar-config LiveData; that
 * config carries two Boolean LiveData and a BarStyle. Setters and change callbacks only OR bits
 * into dirtyFlags under the object lock and request a rebind. executeBindings takes and clears
 * those bits, re-registers observers on the LiveData the current model exposes, then updates the
 * divider, app bar and toolbar. Style-driven views refresh only when the config, the model or a
 * full rebind is pending, while the toolbar refreshes on any pending bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.navbar.BarStyle;
import app.navbar.WizardNavBarConfig;
import app.ui.BindingPropertiesKt;
import app.wizard.Wizard;
import app.wizard.WizardViewModel;

public final class AppBarBinding extends AppBarBindingBase {
    // bit 0: help items visible, bit 1: navbar config, bit 2: can proceed, bit 3: view model, bit 4: full rebind
    public long dirtyFlags;

    public AppBarBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's four tagged views into an array, which the private
        // constructor unpacks by index: 0 root, 1 app bar, 2 toolbar, 3 divider.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private AppBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[3], (AppBarLayout) bindings[1], (Toolbar) bindings[2]);
        // Starts at all ones, then invalidateAll below replaces it with only the full-rebind bit
        // 16 and schedules the first binding pass.
        this.dirtyFlags = -1L;
        this.divider.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.appBar.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only variable id 2, the view model, is accepted; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (2 == variableId) {
            this.setViewModel((WizardViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(@Nullable WizardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone falls inside both masks tested in
            // executeBindings (31 and 26), so every view is rebound.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // The local field id is the slot given to updateLiveDataRegistration: 0 is
        // forwardNavigationIsFinal, 1 the navbar config, 2 showForwardNavigation; each handler
        // sets its bit only for fieldId 0 and otherwise reports the change as unhandled.
        switch (localFieldId) {
            case 0:
                handled = this.onChangeViewModelWizardNavBarConfigHelpItemsVisible((LiveData) object, fieldId);
                return handled;
            case 1:
                handled = this.onChangeViewModelWizardNavigationbar((LiveData) object, fieldId);
                return handled;
            case 2:
                handled = this.onChangeViewModelWizardNavBarConfigCanProceedLive((LiveData) object, fieldId);
                return handled;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelWizardNavBarConfigHelpItemsVisible(LiveData viewModelWizardNavBarConfigHelpItemsVisible, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeViewModelWizardNavigationbar(LiveData viewModelWizardNavigationbar, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeViewModelWizardNavBarConfigCanProceedLive(LiveData viewModelWizardNavBarConfigCanProceedLive, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits under one lock means a change that arrives while the views
        // are updating sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WizardViewModel viewModel = this.viewModel;
        // 31 covers all five bits, so this is nonzero whenever anything is pending; when it is
        // zero, both apply blocks below are skipped too.
        long navbarDirtyFlags = 31L & dirtyFlags;
        boolean viewModelShowForwardFlag = false;
        BarStyle navbarConfigGetNew = null;
        WizardNavBarConfig navbarConfig;
        boolean viewModelHelpVisible;
        boolean viewModelForwardVisible;
        int viewModelColor;
        if (navbarDirtyFlags != 0L) {
            Wizard wizard;
            if (viewModel != null) {
                wizard = viewModel.wizard;
            } else {
                wizard = null;
            }

            LiveData bindingField;
            if (wizard != null) {
                bindingField = wizard.navBarConfig;
            } else {
                bindingField = null;
            }

            // Re-registering slot 1 moves the observer to the current wizard's config LiveData, or
            // drops it when there is none, so a new config value marks bit 2.
            this.updateLiveDataRegistration(1, bindingField);
            if (bindingField != null) {
                navbarConfig = (WizardNavBarConfig) bindingField.getValue();
            } else {
                navbarConfig = null;
            }

            LiveData<Boolean> helpVisibleLive;
            LiveData<Boolean> forwardLive;
            if (navbarConfig != null) {
                helpVisibleLive = navbarConfig.forwardNavigationIsFinal;
                forwardLive = navbarConfig.showForwardNavigation;
            } else {
                helpVisibleLive = null;
                forwardLive = null;
            }

            // The nested LiveData are re-registered on every pass because a new config object
            // brings new LiveData instances; null unregisters the slot.
            this.updateLiveDataRegistration(0, helpVisibleLive);
            this.updateLiveDataRegistration(2, forwardLive);
            Boolean helpVisibleValue = helpVisibleLive != null ? helpVisibleLive.getValue() : null;
            Boolean forwardValue = forwardLive != null ? forwardLive.getValue() : null;
            // Null or missing values unbox to false, so the final label and the forward action stay
            // hidden until their LiveData hold true.
            viewModelHelpVisible = ViewDataBinding.safeUnbox(helpVisibleValue);
            viewModelForwardVisible = ViewDataBinding.safeUnbox(forwardValue);
            // 26 is bits 2, 8 and 16, so only a config change, a new view model or a full rebind
            // rereads the BarStyle; if only a Boolean changed (bit 1 or 4), the color stays 0 and
            // the divider block below is skipped.
            if ((dirtyFlags & 26L) != 0L) {
                if (navbarConfig != null) {
                    navbarConfigGetNew = navbarConfig.style;
                }

                if (navbarConfigGetNew != null) {
                    viewModelShowForwardFlag = navbarConfigGetNew.shouldShowSeparator();
                    viewModelColor = navbarConfigGetNew.getBarColor();
                } else {
                    viewModelColor = 0;
                }
            } else {
                viewModelColor = 0;
            }
        } else {
            viewModelHelpVisible = false;
            viewModelForwardVisible = false;
            navbarConfig = null;
            viewModelColor = 0;
        }

        if ((dirtyFlags & 26L) != 0L) {
            BindingPropertiesKt.setVisible(this.divider, viewModelShowForwardFlag);
            androidx.activity.result.d_2.e(viewModelColor, this.divider);
            BindingPropertiesKt.bindWizardAppBar(this.appBar, navbarConfig);
        }

        // The toolbar gets the config and both flags on any pending change; for example,
        // dirtyFlags 1 skips the divider and app bar but still rebinds here.
        if (navbarDirtyFlags != 0L) {
            BindingPropertiesKt.bindWizardToolbar(this.toolbar, navbarConfig, viewModelForwardVisible, viewModelHelpVisible);
        }
    }
}
