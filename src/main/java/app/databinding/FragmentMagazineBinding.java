/*
 * Connects fragment_magazine to a MagazineViewModel in four groups. These are the view-model-only
 * setup of grid style and the refresh and floating-button listeners, the paged cells, the refresh
 * indicator, and the floating button's visibility. Four LiveData registrations, ids 0 to 3, map
 * through onFieldChange to bits 1, 2, 4 and 8. setViewModel adds 16 and invalidateAll sets 32, and
 * every group's mask contains both. Each pass copies and clears the flags under the lock before
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.grid.PagedGridView;

import app.grid2.CellItem;
import app.magazine.MagazineViewModel;

/**
 * Binds fragment_magazine, a channel's feed: the view model's paged cells go to the grid in the page's
 * list style; the refresh indicator shows while the app refreshes or the timeline loads a page; the
 * floating (post) button shows when the channel has sources one can write to. Dirty bits: 1 cells,
 * 2 app refreshing, 4 timeline loading, 8 writable sources, 16 the view model, 32 a full rebind.
 */
public final class FragmentMagazineBinding extends PagedGridBinding {
    public long mDirtyFlags = -1L;

    public FragmentMagazineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentMagazineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 coordinator, 1 refresh layout, 2 grid and 3 floating button.
        super(bindingComponent, root, (PagedGridView) views[2], (CoordinatorLayout) views[0], (FloatingActionButton) views[3], (SwipeRefreshLayout) views[1]);
        this.coordinatorLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.gridView.setTag(null);
        this.floatingButton.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(MagazineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((MagazineViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MagazineViewModel viewModel = this.viewModel;
        // 48 is bit 16 or 32. With no view model both listeners are set to null, which removes any
        // left by an earlier model.
        if ((dirtyFlags & 48L) != 0L) {
            this.gridView.setStyle(viewModel != null ? viewModel.getStyle() : null);
            // Pulling to refresh hands the view model to MagazineRefreshCoroutineKt.onRefresh.
            this.refreshLayout.setOnRefreshListener(viewModel != null ? () -> app.magazine.MagazineRefreshCoroutineKt.onRefresh(viewModel) : null);
            // Each click builds a new data source from the view model's context and calls
            // openEditPost with the clicked view, that context and null.
            this.floatingButton.setOnClickListener(viewModel != null ? v -> viewModel.getContext().createDataSource().openEditPost(v, viewModel.getContext(), null) : null);
        }
        // 49 adds bit 1, so a cells change reloads only the grid through registration 0.
        if ((dirtyFlags & 49L) != 0L) {
            LiveData<PagedList<CellItem>> cells = viewModel != null ? viewModel.getCells() : null;
            this.updateLiveDataRegistration(0, cells);
            this.gridView.setCells(cells != null ? cells.getValue() : null);
        }
        // 54 is bits 2, 4, 16 and 32. For example, a timeline page load fires registration 2 and
        // sets flags to 4: 4 & 54 is nonzero so refreshing is recomputed, while 4 & 48, 4 & 49 and
        // 4 & 56 are zero.
        if ((dirtyFlags & 54L) != 0L) {
            LiveData<Boolean> appRefreshing = viewModel != null ? viewModel.getSourceCells() : null;
            LiveData<Boolean> pageLoading = viewModel != null ? viewModel.getPageFlow() : null;
            this.updateLiveDataRegistration(1, appRefreshing);
            this.updateLiveDataRegistration(2, pageLoading);
            // The indicator is on if either source is true.
            this.refreshLayout.setRefreshing(isTrue(appRefreshing) || isTrue(pageLoading));
        }
        // 56 is bits 8, 16 and 32; the button is GONE unless writable holds true.
        if ((dirtyFlags & 56L) != 0L) {
            LiveData<Boolean> writable = viewModel != null ? viewModel.getChannelHasWritableSources() : null;
            this.updateLiveDataRegistration(3, writable);
            this.floatingButton.setVisibility(isTrue(writable) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null LiveData or a null value both count as false.
     */
    private static boolean isTrue(LiveData<Boolean> value) {
        return value != null && Boolean.TRUE.equals(value.getValue());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so all four groups run.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field other than 0, or an id outside 0 to 3, is ignored and returns false.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
