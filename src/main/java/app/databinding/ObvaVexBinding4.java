/*
 * Passes the people finder view model into two included bindings and colors the background view.
 * setViewModel stores the model, marks bit 2 and requests a rebind. executeBindings hands the
 * model to the included master and bar, derives the background color from the model's style, then
 * runs each child's pending bindings. The lifecycle owner, pending-state checks and invalidation
 * are passed down to both children. The included master is watched as local field 0, and its
 * changes mark bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.obvavex.ObvaVexViewModel;
import app.theme2.StyleResolver;

/**
 * The people finder screen: an included people_finder_master header under the screen's bar
 * (default_collapsing_navbar, bound to the view model's bar items), a background view and a
 * detail navigation host.
 */
public final class ObvaVexBinding4 extends SectionHeaderBinding {

    /**
     * Five slots, matching the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray viewIds;

    public final AppBarBinding2 navbar;

    public long dirtyFlags;

    static {
        // The root, slot 0, includes people_finder_master at slot 2 and the bar at slot 4. The
        // navigation host, located by id, takes slot 3, and the background view is slot 1.
        includeBindings.setIncludes(0, new String[]{"default_collapsing_navbar", "people_finder_master"}, new int[]{4, 2}, new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar, com.renmetix.afklmeventapp.R.layout.people_finder_master});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Maps the navigation host's view id to slot 3, so mapBindings finds that view by its id.
        sparseIntArray.put(com.renmetix.afklmeventapp.R.id.detail_nav_host_fragment, 3);
    }

    public ObvaVexBinding4(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includeBindings, viewIds));
    }

    private ObvaVexBinding4(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (HeaderBinding5) bindings[2], (View) bindings[1]);
        // The navigation host is cast from slot 3 but not kept in a field.
        FragmentContainerView navHost = (FragmentContainerView) bindings[3];
        this.dirtyFlags = -1L;
        // master comes from the superclass constructor and is registered as a child only when
        // present; the bar is registered unconditionally.
        ViewDataBinding included = this.master;
        if (included != null) {
            setContainedBinding(included);
        }
        this.navbar = (AppBarBinding2) bindings[4];
        setContainedBinding(this.navbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backgroundView.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObvaVexViewModel obvaVexViewModel = this.viewModel;
        int backgroundColor = 0;
        StyleResolver styleResolver = null;
        // Mask 6 covers bit 2 (view model set) and bit 4 (invalidateAll). A lone bit 1 from the
        // master only re-runs the children.
        long modelDirty = dirty & 6L;
        if (modelDirty != 0L) {
            // A null model or a null style leaves the background color at 0, and that 0 is still
            // applied.
            if (obvaVexViewModel != null) {
                styleResolver = obvaVexViewModel.buildStyle();
            }
            if (styleResolver != null) {
                backgroundColor = styleResolver.backgroundColor();
            }
        }
        // The children receive the model before their own bindings run below, so those bindings
        // use the new value.
        if (modelDirty != 0L) {
            this.master.setViewModel(obvaVexViewModel);
            this.navbar.setHandler(obvaVexViewModel);
            androidx.activity.result.d_2.e(backgroundColor, this.backgroundView);
        }
        // Each child's pending bindings run on every pass, whatever this binding's dirty bits are.
        executeBindingsOn(this.navbar);
        executeBindingsOn(this.master);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.master.setLifecycleOwner(owner);
        this.navbar.setLifecycleOwner(owner);
    }

    @Override // app.databinding.SectionHeaderBinding
    public final void setViewModel(ObvaVexViewModel obvaVexViewModel) {
        this.viewModel = obvaVexViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending here.
        if (this.master.hasPendingBindings() || this.navbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Both children are invalidated along with this binding, so all three rewrite their views.
        this.master.invalidateAll();
        this.navbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included master; its fieldId 0 change marks bit 1.
        if (localFieldId != 0) {
            return false;
        }
        HeaderBinding5 headerBinding5 = (HeaderBinding5) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the view model and goes through setViewModel, so the dirty bit and
        // rebind are applied.
        if (2 == variableId) {
            setViewModel((ObvaVexViewModel) value);
            return true;
        }
        return false;
    }
}
