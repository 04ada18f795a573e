/*
 * Connects an IndexViewModel to the index screen. The model's items LiveData fills the grid's
 * cells, its settings style the grid, and the model itself becomes the navbar include's handler.
 * Setters and LiveData callbacks only raise dirty bits and request a rebind. executeBindings later
 * copies and clears those bits under the lock, pushes only the affected values, and then runs the
 * navbar's own pending bindings. The navbar include is invalidated and given the lifecycle owner
 * together with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.grid2.CellItem;
import app.list.ChannelList;
import com.renmetix.androidcore.grid.StandardGridView;
import index.IndexViewModel;

/**
 * Binds an IndexViewModel to the index grid and its navbar include (fragment_index). Dirty bits: 1 is the items, 2 is the
 * view model and 4 is a full rebind.
 */
public final class FragmentIndexBinding extends StandardGridBinding2 {
    /**
     * Four view slots; the static block registers the navbar include at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    public final AppBarBinding2 mNavbarBinding;

    public FragmentIndexBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, INCLUDES, null));
    }

    private FragmentIndexBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        // The slots are 0 coordinator, 1 refresh layout, 2 grid and 3 navbar.
        super(component, root, (StandardGridView) views[2], (CoordinatorLayout) views[0], (SwipeRefreshLayout) views[1]);
        this.grid.setTag(null);
        this.coordinator.setTag(null);
        this.swipeRefresh.setTag(null);
        this.mNavbarBinding = (AppBarBinding2) views[3];
        if (this.mNavbarBinding != null) {
            setContainedBinding(this.mNavbarBinding);
        }
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IndexViewModel model = this.viewModel;
        List<CellItem> cells = null;
        ChannelList style = null;
        // 7 matches any of the three bits. Registering the items LiveData as id 0 makes its later
        // changes come back through onFieldChange as bit 1, and a new model re-points that
        // registration.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData items = model != null ? model.items2 : null;
            this.updateLiveDataRegistration(0, items);
            if (items != null) {
                cells = (List<CellItem>) items.getValue();
            }
            if (model != null) {
                style = model.settings;
            }
        }
        // An items change alone leaves the flags at 1. Since 1 & 7 is nonzero the cells are reset,
        // while 1 & 6 is zero so the style and handler are left untouched.
        if ((dirtyFlags & 7L) != 0L) {
            this.grid.setCells(cells);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.grid.setStyle(style);
            this.mNavbarBinding.setHandler(model);
        }
        // The navbar include rebinds after this binding has handed it the model.
        executeBindingsOn(this.mNavbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work even when only the navbar include has some.
        return this.mNavbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.mNavbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of registration 0, the items LiveData, is watched; it marks bit 1 and
        // returns true.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mNavbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the view model; any other id is refused with false.
        if (2 == variableId) {
            this.setViewModel((IndexViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(IndexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Observers of property 2 are notified before the rebind is requested.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    static {
        // The navbar include sits in the coordinator (slot 0) and fills slot 3.
        INCLUDES.setIncludes(0, new String[]{"default_collapsing_navbar"}, new int[]{3},
                new int[]{com.renmetix.afklmeventapp.R.layout.default_collapsing_navbar});
    }
}
