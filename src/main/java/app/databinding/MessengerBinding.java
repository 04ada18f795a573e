/*
 * Binds a messenger screen made of two included layouts, messenger_master and
 * blocked_content_view, inside a ConstraintLayout. A DetectedActivityViewModel set through
 * setVariable or setViewModel marks bit 4 and requests a rebind. executeBindings then passes the
 * model to both included bindings, along with the blocked content list read from the model's style
 * config. Bits 1 and 2 record changes reported by the two children and bit 8 is the full rebind.
 * Invalidation, pending checks and the lifecycle owner are passed on to both children.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.conversation.controls.DetectedActivityViewModel;
import app.list.BlockedContentList;
import app.list.BaseContentList;

public final class MessengerBinding extends ContentBinding2 {
    /**
     * Three slots: the root at 0 and the two includes at 1 and 2, matching the indices given to
     * setIncludes below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"messenger_master", "blocked_content_view"};
        includes.setIncludes(0, layouts, new int[]{1, 2},
                new int[]{com.renmetix.afklmeventapp.R.layout.messenger_master,
                com.renmetix.afklmeventapp.R.layout.blocked_content_view});
    }

    public MessengerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, null));
    }

    private MessengerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is cast to MessengerMasterBinding and slot 2 to BannerBaseBinding before being
        // passed to the base class.
        super(component, view, (MessengerMasterBinding) bindings[1], (BannerBaseBinding) bindings[2], (ConstraintLayout) bindings[0], null);
        ViewDataBinding binding = this.headerPanel;
        if (binding != null) {
            // Each included binding is registered as contained, so its rebind requests go through
            // this parent.
            setContainedBinding(binding);
        }
        ViewDataBinding binding1 = this.container;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        this.contentLayout.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Unapplied changes in either child also count as pending for this binding.
        if (this.container.hasPendingBindings() || this.headerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
        // Bit 8 is the full-rebind bit; both children are invalidated as well, so the whole screen
        // is rebound.
        this.dirtyFlags = 8;
        }
        this.container.invalidateAll();
        this.headerPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            // Local field 1 is the BannerBaseBinding child and raises bit 2. Field 0, the
            // MessengerMasterBinding child, raises bit 1 below. Any other id returns false.
            if (localFieldId != 1) {
                return false;
            }
            BannerBaseBinding blockedBinding = (BannerBaseBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        MessengerMasterBinding headerBinding = (MessengerMasterBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.container.setLifecycleOwner(lifecycleOwner);
        this.headerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the view model, is handled; any other id returns false.
        if (2 == variableId) {
            setViewModel((DetectedActivityViewModel) variable);
        } else return false;
        return true;
    }

    @Override
    public final void setViewModel(DetectedActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
        this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long bindingDirtyFlags;
        synchronized (this) {
        bindingDirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
        DetectedActivityViewModel localViewModel = this.viewModel;
        BlockedContentList blockedContentList = null;
        // Mask 12 is the view-model bit 4 or the full-rebind bit 8. The blocked list is the
        // LiveData's value at bind time, and it stays null when there is no model or style config.
        if ((bindingDirtyFlags & 12) != 0) {
            BaseContentList localViewModelStyleConfig = localViewModel != null ? localViewModel.styleConfig : null;
            if (localViewModelStyleConfig != null) {
                blockedContentList = (BlockedContentList) localViewModelStyleConfig.blockedContent.getValue();
            }
        }
        if ((bindingDirtyFlags & 12) != 0) {
            // headerPanel receives both the model and the blocked list, while container receives
            // only the model.
            this.headerPanel.setViewModel(localViewModel);
            this.headerPanel.setBlockedContentList(blockedContentList);
            this.container.setViewModel(localViewModel);
        }
        // Both children are executed on every pass, whether or not this binding had bits set.
        executeBindingsOn(this.container);
        executeBindingsOn(this.headerPanel);
    }
}
