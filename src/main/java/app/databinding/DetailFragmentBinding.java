/*
 * Binds a detail screen whose root holds an included agenda_items_list layout, exposed as toolbar,
 * and a content view. Setting the view model marks bit 2 and requests a rebind, and
 * executeBindings then passes the model to the included binding and applies the style loader's
 * separator color to the content view. Bit 4 is the full rebind and bit 1 a change reported by the
 * included binding. Invalidation, pending checks and the lifecycle owner are passed on to the
 * included binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.agenda.ArticleViewModel;
import app.theme2.StyleResolver;

public final class DetailFragmentBinding extends ContentBinding {
    /**
     * Sized for the 4 bound slots; the static block places the include at slot 2 inside root slot
     * 0.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"agenda_items_list"};
        includes.setIncludes(0, layouts, new int[]{2}, new int[]{com.renmetix.afklmeventapp.R.layout.agenda_items_list});
        viewIds = new SparseIntArray();
        // The nav host fragment is found by its view id rather than a binding tag, so it is mapped
        // to slot 3 for mapBindings.
        viewIds.put(com.renmetix.afklmeventapp.R.id.detail_nav_host_fragment, 3);
    }

    public DetailFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewIds));
    }

    private DetailFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (RefreshGridBinding) bindings[2], (View) bindings[1]);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[3];
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            // Registering the included binding as contained ties it to this parent, so rebind
            // requests from it go through this binding.
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentView.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
        }
        // Unapplied changes in the included binding also count as pending for this one.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
        this.dirtyFlags = 4;
        }
        // Invalidating the child too makes a full rebind cover the included layout.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        RefreshGridBinding toolbarBinding = (RefreshGridBinding) object;
        // A field 0 change reported by the included binding raises bit 1 on this binding.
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
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the view model, is handled; any other id returns false.
        if (2 == variableId) {
            setViewModel((ArticleViewModel) variable);
        } else return false;
        return true;
    }

    @Override
    public final void setViewModel(ArticleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
        this.dirtyFlags |= 2;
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
        ArticleViewModel localViewModel = this.viewModel;
        int noSeparator2 = 0;
        // Mask 6 is the view-model bit or the full-rebind bit; with no view model or style loader
        // the separator color stays 0.
        if ((bindingDirtyFlags & 6) != 0) {
            StyleResolver localViewModelStyleLoader = localViewModel != null ? localViewModel.styleLoader : null;
            if (localViewModelStyleLoader != null) {
                noSeparator2 = localViewModelStyleLoader.getSeparatorColor();
            }
        }
        if ((bindingDirtyFlags & 6) != 0) {
            this.toolbar.setViewModel(localViewModel);
            androidx.activity.result.d_2.e(noSeparator2, this.contentView);
        }
        // The included binding is executed on every pass, even when none of this binding's own
        // bits were set.
        executeBindingsOn(this.toolbar);
    }
}
