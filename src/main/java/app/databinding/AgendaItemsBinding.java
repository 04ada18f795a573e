/*
 * Binds an ArticleViewModel to a layout whose only content is an included agenda list binding, and
 * forwards the model to that binding. State is kept in dirtyFlags: bit 0x1 comes from a change in
 * observed field 0, 0x2 from setViewModel, and 0x4 from invalidateAll. executeBindings copies the
 * flags and sets them to zero under the lock. It passes the model to the included binding when 0x2
 * or 0x4 was set, then runs that binding's own pending work. The lifecycle owner, invalidation and
 * pending-binding checks are also passed on to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renmetix.afklmeventapp.R;

import app.agenda.ArticleViewModel;

public final class AgendaItemsBinding extends ContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Include table for the mapped views: the view at index 0 hosts the agenda_items_list
        // layout, and its binding is stored at component index 1.
        AgendaItemsBinding.sIncludes.setIncludes(0, new String[] { "agenda_items_list" }, new int[] { 1 }, new int[] { R.layout.agenda_items_list });
    }

    public AgendaItemsBinding(final DataBindingComponent component, final View view) {
        // mapBindings fills a two-slot array, with the root ConstraintLayout in slot 0 and the
        // included list binding in slot 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, AgendaItemsBinding.sIncludes, (SparseIntArray)null));
    }

    private AgendaItemsBinding(final DataBindingComponent component, final View view, Object[] components) {
        // The included binding goes to the superclass, which exposes it as toolbar; the rest of
        // this class works through that field.
        super(component, view, (RefreshGridBinding)components[1], null);
        this.dirtyFlags = -1L;
        final ViewDataBinding bindedView = this.toolbar;
        if (bindedView != null) {
            // Registering the included binding as contained ties it into this binding's rebind
            // pass.
            setContainedBinding(bindedView);
        }
        ((ConstraintLayout)components[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Replaces the -1 start value with just the 0x4 bit and invalidates the included binding,
        // so the first executeBindings pushes the model.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ArticleViewModel model = this.viewModel;
        // 0x6 covers setViewModel (0x2) and invalidateAll (0x4), so a lone field change (0x1) does
        // not pass the model again. Example: after setViewModel the flags are 0x2, 0x2 & 0x6 =
        // 0x2, and the model is passed.
        if ((dirtyFlag & 0x6L) != 0x0L) {
            this.toolbar.setViewModel(model);
        }
        // Runs even when none of this binding's bits were set, so pending work in the included
        // binding is still flushed.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // Only change code 0 on field 0 marks the binding dirty. Other codes or fields
                // return false and trigger no rebind.
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Variable id 2 is the view model; any other id is rejected with false.
        if (2 == n) {
            this.setViewModel((ArticleViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setViewModel(final ArticleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
