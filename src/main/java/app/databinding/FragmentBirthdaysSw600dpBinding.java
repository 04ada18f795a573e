/*
 * Wraps the included master binding and passes its own state down to it. setViewModel sets bit 2.
 * executeBindings then hands the view model to the master binding when bit 2 or the full-rebind
 * bit 4 is set, and afterwards always runs the master's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the master binding, so the two act as one
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.birthdays.BirthdaysViewModel;

/**
 * The two-pane birthdays screen (layout-sw600dp/fragment_birthdays): the included birthdays_master
 * beside the detail navigation host. It forwards the view model and the lifecycle owner to the
 * master binding.
 */
public final class FragmentBirthdaysSw600dpBinding extends databinding.FragmentBirthdaysBinding {
    /**
     * Three slots: the root at 0, the include at 1 and the detail host at 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The include hangs off the root (index 0) and places the birthdays_master binding in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"birthdays_master"}, new int[]{1}, new int[]{com.renmetix.afklmeventapp.R.layout.birthdays_master});
        // The detail host has only an id, so slot 2 holds its plain view.
        sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.detail_nav_host_fragment, 2);
    }

    public FragmentBirthdaysSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBirthdaysSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (BirthdaysMasterLayoutBinding) bindings[1], (View) bindings[2]);
        this.dirtyFlags = -1L;
        // Containing the master binding means a rebind it requests is run through this binding's
        // pass.
        setContainedBinding(this.masterBinding);
        ((View) bindings[0]).setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((BirthdaysViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BirthdaysViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 6 is the view model (2) or a full rebind (4).
        if ((flags & 6L) != 0L) {
            this.masterBinding.setViewModel(this.viewModel);
        }
        // Runs the master's bindings inside this pass, so both update together.
        executeBindingsOn(this.masterBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding or the master binding still has dirty bits.
        return this.masterBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The master is invalidated as well, so its own pass rebinds everything when
        // executeBindingsOn runs.
        this.masterBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the master binding's observed LiveData follow the same
        // lifecycle.
        this.masterBinding.setLifecycleOwner(lifecycleOwner);
    }
}
