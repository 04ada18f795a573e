/*
 * Keeps the phone people finder's included bindings in step with one view model. setViewModel
 * records the model, sets dirty bit 2 and asks for a rebind. executeBindings then takes and clears
 * the flags under the lock, hands the model to both the master list and the bar, and applies the
 * style's background. It finishes by running both included bindings. invalidateAll, run from the
 * constructor, replaces the flags with the full-rebind bit and cascades to the two includes, so
 * the first pass binds everything.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renmetix.afklmeventapp.R;

import app.obvavex.ObvaVexViewModel;
import app.theme2.StyleResolver;

/**
 * Binds fragment_people_finder on phones (one pane): the included people_finder_master list, which gets the view
 * model, under the screen's bar (default_collapsing_navbar, bound to the view model's bar items), over a
 * background view in the list style's background colour. Dirty bits: 1 the master binding, 2 the
 * view model, 4 a full rebind.
 */
public final class FragmentObvaVexBinding extends SectionHeaderBinding {
    /**
     * Four view slots: 0 the root, 1 the background view, 2 the master include and 3 the bar
     * include. mapBindings below is given the same count.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public final AppBarBinding2 navbar;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        // The root, slot 0, includes people_finder_master at slot 2; the background view is slot 1.
        sIncludes.setIncludes(0, new String[]{"default_collapsing_navbar", "people_finder_master"}, new int[]{3, 2}, new int[]{R.layout.default_collapsing_navbar, R.layout.people_finder_master});
    }

    public FragmentObvaVexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private FragmentObvaVexBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The base class takes the master binding from slot 2 and the background view from slot 1.
        super(bindingComponent, root, (HeaderBinding5) views[2], (View) views[1]);
        if (this.master != null) {
            setContainedBinding(this.master);
        }
        this.navbar = (AppBarBinding2) views[3];
        setContainedBinding(this.navbar);
        ((ConstraintLayout) views[0]).setTag(null);
        this.backgroundView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(ObvaVexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a pass is kept for the next one.
            this.dirtyFlags |= 2L;
        }
        // 2 is the view model's variable id, the same one setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            setViewModel((ObvaVexViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObvaVexViewModel viewModel = this.viewModel;
        // 6 is bits 2 and 4. A master field change (bit 1) alone skips this block, while the
        // included bindings below still run on every pass.
        if ((dirtyFlags & 6L) != 0L) {
            StyleResolver style = viewModel != null ? viewModel.buildStyle() : null;
            this.master.setViewModel(viewModel);
            this.navbar.setHandler(viewModel);
            // Without a view model or a style, the colour argument falls back to 0.
            androidx.activity.result.d_2.e(style != null ? style.backgroundColor() : 0, this.backgroundView);
        }
        executeBindingsOn(this.navbar);
        executeBindingsOn(this.master);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navbar.setLifecycleOwner(lifecycleOwner);
        this.master.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending when either include has work of its own, even though this binding's flags
        // are clear.
        return this.navbar.hasPendingBindings() || this.master.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so earlier bits are dropped. Bit 4 alone passes the mask
            // of 6 in executeBindings.
            this.dirtyFlags = 4L;
        }
        this.navbar.invalidateAll();
        this.master.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change on local field 0 with field id 0 marks bit 1; any other notification is
        // refused.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
