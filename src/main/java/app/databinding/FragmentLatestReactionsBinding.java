/*
 * Connects fragment_latest_reactions to a LatestReactionsViewModel in three independent groups:
 * the style and hand-off to both includes, the cell list, and the loading flag. The cells and
 * loading LiveData are registrations 0 and 1, and onFieldChange turns id n into bit 1 << n.
 * setViewModel sets bit 4 and invalidateAll sets bit 8, and each group's mask contains both of
 * these bits. Each pass copies and clears the flags under the lock, binds, then runs the navbar
 * and empty view includes, whose pending state and lifecycle owner follow this binding's.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.grid.StandardGridView;

import java.util.List;

import app.grid2.CellItem;
import app.reactions.viewmodel.LatestReactionsViewModel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

/**
 * Binds fragment_latest_reactions, the latest reactions screen: the included navbar shows the view
 * model's bar, the view model's reaction cells go to the grid on the screen style's background, the
 * progress shows while the view model loads and the included empty view says when there is nothing.
 * Dirty bits: 1 is the cells, 2 the loading flag, 4 the view model and 8 a full rebind.
 */
public final class FragmentLatestReactionsBinding extends ViewDataBinding {
    /**
     * Six view slots; the static block places the two includes at slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public long mDirtyFlags = -1L;
    public final FrameLayout contentLayout;
    public final StandardGridView gridView;
    public final ProgressBar progress;
    public final AppBarBinding2 navbar;
    public final LatestReactionsEmptyViewBinding emptyView;
    protected LatestReactionsViewModel mViewModel;

    static {
        // The navbar is included in the root (slot 4), the empty view in the content frame (slot 5).
        sIncludes.setIncludes(0, new String[]{"default_collapsing_navbar"}, new int[]{4}, new int[]{R.layout.default_collapsing_navbar});
        sIncludes.setIncludes(1, new String[]{"latest_reactions_empty_view"}, new int[]{5}, new int[]{R.layout.latest_reactions_empty_view});
    }

    public FragmentLatestReactionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private FragmentLatestReactionsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 root, 1 content frame, 2 grid, 3 progress, 4 navbar and 5 empty view.
        super(bindingComponent, root, 2);
        ((View) views[0]).setTag(null);
        this.contentLayout = (FrameLayout) views[1];
        this.contentLayout.setTag(null);
        this.gridView = (StandardGridView) views[2];
        this.gridView.setTag(null);
        this.progress = (ProgressBar) views[3];
        this.progress.setTag(null);
        this.navbar = (AppBarBinding2) views[4];
        if (this.navbar != null) {
            setContainedBinding(this.navbar);
        }
        this.emptyView = (LatestReactionsEmptyViewBinding) views[5];
        if (this.emptyView != null) {
            setContainedBinding(this.emptyView);
        }
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public static FragmentLatestReactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_latest_reactions, root, attachToRoot, null);
    }

    public LatestReactionsViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(LatestReactionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((LatestReactionsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navbar.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LatestReactionsViewModel viewModel = this.mViewModel;
        // 12 is bit 4 or 8. Style and includes depend only on the view model itself, so a LiveData
        // change never reaches this block.
        if ((dirtyFlags & 12L) != 0L) {
            StyleResolver style = viewModel != null ? viewModel.getStyleResolver() : null;
            // Without a style the background colour falls back to 0, which as ARGB is fully
            // transparent; the progress tint also gets 0.
            this.contentLayout.setBackground(new ColorDrawable(style != null ? style.getBackgroundColor() : 0));
            BindingPropertiesKt.setProgressTint(this.progress, style != null ? style.getThemeColor() : 0);
            this.navbar.setHandler(viewModel);
            this.emptyView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // 13 adds bit 1, so a cells change reloads only the grid. A missing view model or
            // LiveData passes null cells to the grid.
            LiveData<List<CellItem>> cells = viewModel != null ? viewModel.getCells() : null;
            this.updateLiveDataRegistration(0, cells);
            this.gridView.setCells(cells != null ? cells.getValue() : null);
        }
        if ((dirtyFlags & 14L) != 0L) {
            // 14 adds bit 2. For example, when loading turns true on id 1 the flags become 2: 2 &
            // 14 is nonzero so the progress visibility is recomputed, while 2 & 12 and 2 & 13 are
            // zero and those groups are skipped.
            LiveData<Boolean> loading = viewModel != null ? viewModel.isLoading() : null;
            this.updateLiveDataRegistration(1, loading);
            // A missing LiveData or a null value both count as not loading.
            BindingPropertiesKt.setVisible(this.progress, loading != null && Boolean.TRUE.equals(loading.getValue()));
        }
        // Both includes rebind after this binding has given them the view model.
        executeBindingsOn(this.navbar);
        executeBindingsOn(this.emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or either include has work.
        return this.navbar.hasPendingBindings() || this.emptyView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects all three groups, since 12, 13 and 14 each contain it.
            this.mDirtyFlags = 8L;
        }
        this.navbar.invalidateAll();
        this.emptyView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of registrations 0 and 1 is handled: id 0 gives bit 1 and id 1 gives bit 2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
