/*
 * Keeps the grid showing the current paged list of result cells. setViewModel marks bit 2, and the
 * cells LiveData marks bit 1 through onFieldChange. executeBindings reads and clears the flags
 * under the lock. On any of the three bits it re-registers the cells LiveData and hands its
 * current value to the grid.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.grid2.CellItem;
import app.search.SearchPageViewModel;

import com.renmetix.androidcore.grid.PagedGridView;

/**
 * Binds one search engine's page: the result cells of the SearchPageViewModel go to the grid. Dirty
 * bits: 1 is the cells data, 2 is the view model and 4 is a full rebind.
 */
public class FragmentSearchPageBinding extends ViewDataBinding {
    public final PagedGridView gridView;
    public SearchPageViewModel mViewModel;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots and no includes: 0 the root frame and 1 the grid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentSearchPageBinding(Object bindingComponent, View root, Object[] views) {
        // One local field, the cells LiveData.
        super(bindingComponent, root, 1);
        this.gridView = (PagedGridView) views[1];
        ((FrameLayout) views[0]).setTag(null);
        this.gridView.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public static FragmentSearchPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_search_page, root, attachToRoot, null);
    }

    public void setViewModel(SearchPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((SearchPageViewModel) value);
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
        SearchPageViewModel viewModel = this.mViewModel;
        PagedList<CellItem> cells = null;
        // 7 covers all three bits, so every pass with any flag set rebinds the grid.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<PagedList<CellItem>> cellsData = viewModel != null ? viewModel.getCells() : null;
            // Re-points registration 0 at the current model's LiveData, so its later values come
            // back as local field 0.
            this.updateLiveDataRegistration(0, cellsData);
            if (cellsData != null) {
                cells = cellsData.getValue();
            }
            // The grid gets null when there is no view model, no LiveData or no value yet.
            this.gridView.setCells(cells);
        }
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 counts; anything else is refused.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
