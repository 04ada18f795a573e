/*
 * Binds the birthdays fragment, whose content is an included birthdays_master layout. Pending work
 * is tracked in dirtyFlags: 1 for a change reported by the included binding, 2 for a new view
 * model, and 4 for full invalidation. executeBindings takes and clears the flags under the lock
 * and passes the view model down when bit 2 or 4 is set. It then always runs the included
 * binding's own bindings, and invalidation and lifecycle owners are passed down the same way.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.birthdays.BirthdaysViewModel;

public final class BirthdaysBinding extends databinding.FragmentBirthdaysBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags;

    public BirthdaysBinding(androidx.databinding.DataBindingComponent me, View view) {
        // Two views are mapped: index 0 is the root ConstraintLayout and index 1 is the included
        // master binding.
        this(me, view, ViewDataBinding.mapBindings(me, view, 2, sIncludes, null));
    }

    private BirthdaysBinding(androidx.databinding.DataBindingComponent me, View view, Object[] bindings) {
        super(me, view, (BirthdaysMasterLayoutBinding) bindings[1], null);
        // All bits stay set until invalidateAll below narrows them to 4.
        this.dirtyFlags = -1L;
        ViewDataBinding binding = this.masterBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets later lookups of this view's binding return this instance.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        String[] layouts = {"birthdays_master"};
        // The include inside view 0 is stored at bindings index 1, which the constructor passes to
        // the base class as the master binding.
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{com.renmetix.afklmeventapp.R.layout.birthdays_master});
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the view model; any other id returns false so the caller knows it was
        // not handled.
        if (2 == variableId) {
            this.setViewModel((BirthdaysViewModel) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BirthdaysViewModel viewModel = this.viewModel;
        // The mask 6 is bit 2 plus bit 4, so the view model reaches the master binding after
        // setViewModel or after a full invalidation, but not for bit 1 alone.
        if ((flags & 6L) != 0L) {
            this.masterBinding.setViewModel(viewModel);
        }
        executeBindingsOn(this.masterBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The parent also counts as pending while the included layout still has its own work.
        if (this.masterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.masterBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setViewModel(BirthdaysViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        boolean changed = false;
        // Only local field 0, the included binding, is watched; other fields are ignored.
        if (localFieldId != 0) {
            return false;
        }
        BirthdaysMasterLayoutBinding includedBinding = (BirthdaysMasterLayoutBinding) object;
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.masterBinding.setLifecycleOwner(lifecycleOwner);
    }
}
