package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.birthdays.BirthdaysViewModel;

/**
 * Wraps the included birthdays_master binding. It forwards the view model and the lifecycle owner
 * to it.
 */
public final class BirthdaysBinding extends BirthdaysMasterBinding {
    /**
     * Two slots: the root ConstraintLayout at 0 and the include at 1.
     */
    public static final ViewDataBinding.f_2 sIncludes = new ViewDataBinding.f_2(2);
    public long dirtyFlags;

    public BirthdaysBinding(androidx.databinding.DataBindingComponent me, View view) {
        this(me, view, ViewDataBinding.t(me, view, 2, sIncludes, null));
    }

    private BirthdaysBinding(androidx.databinding.DataBindingComponent me, View view, Object[] bindings) {
        super(me, view, (BirthdaysMasterLayoutBinding) bindings[1], null);
        this.dirtyFlags = -1L;
        ViewDataBinding binding = this.masterBinding;
        if (binding != null) {
            binding.E = this;
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.r();
    }

    static {
        String[] layouts = {"birthdays_master"};
        // The include sits at index 1 of bindings, under the view at index 0.
        sIncludes.a(0, new int[]{1}, new int[]{com.renmetix.afklmeventapp.R.layout.birthdays_master}, layouts);
    }

    @Override
    public final boolean I(int variableId, Object value) {
        // Only variable id 2, the view model, is accepted. Any other id returns false.
        if (2 == variableId) {
            this.setViewModel((BirthdaysViewModel) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void j() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BirthdaysViewModel viewModel = this.viewModel;
        // Bit 2 (setViewModel) or bit 4 (full rebind) pushes the view model down. Bit 1 alone does
        // not.
        if ((flags & 6L) != 0L) {
            this.masterBinding.setViewModel(viewModel);
        }
        this.masterBinding.k();
    }

    @Override
    public final boolean m() {
        // Pending work exists if either this binding or the master binding has dirty bits.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.masterBinding.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void r() {
        synchronized (this) {
            // Bit 4 is the full rebind, which makes j() pass the view model on again.
            this.dirtyFlags = 4L;
        }

        this.masterBinding.r();
        this.x();
    }

    @Override
    public final void setViewModel(BirthdaysViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.i(2);
        this.x();
    }

    /**
     * Local field 0 is the master binding. Only variableId 0 sets bit 1.
     */
    @Override
    public final boolean u(int localFieldId, int variableId, Object object) {
        boolean changed = false;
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
    public final void H(LifecycleOwner lifecycleOwner) {
        // The included binding observes with the same lifecycle owner.
        super.H(lifecycleOwner);
        this.masterBinding.H(lifecycleOwner);
    }
}
