/*
 * Connects the birthdays search screen to its view model. setViewModel stores the model and sets a
 * dirty bit, requestRebind schedules executeBindings, and that pass pushes listeners to the search
 * field and the current cells to the grid. The cells LiveData is observed through local slot 0, so
 * a new page list comes back through onFieldChange as bit 1 and triggers only the grid update.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.birthdays.BirthdaysViewModel;
import app.grid2.CellItem;

import com.renmetix.androidcore.grid.PagedGridView;

/**
 * Binds birthdays_master: the view model's query listener and focus handler go to the search field,
 * its cells to the profiles grid. Dirty bits: 1 is the cells data, 2 is the view model and 4 is a
 * full rebind.
 */
public final class BirthdaysMasterBinding extends BirthdaysMasterLayoutBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 4.
     */
    public long mDirtyFlags = -1L;

    public BirthdaysMasterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 the root, 1 the search view, 2 the grid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BirthdaysMasterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (SearchView) views[1], (PagedGridView) views[2]);
        ((View) views[0]).setTag(null);
        this.searchView.setTag(null);
        this.profilesGrid.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(BirthdaysViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BirthdaysViewModel viewModel = this.viewModel;
        // Mask 6 is bit 2 or bit 4, so a cells-only change (bit 1) leaves the search listeners
        // alone.
        if ((dirtyFlags & 6L) != 0L) {
            this.searchView.setOnQueryTextListener(viewModel != null ? viewModel.getSearchListener() : null);
            this.searchView.setOnQueryTextFocusChangeListener(viewModel != null ? viewModel.getFocusChangeListener() : null);
        }
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<PagedList<CellItem>> cellsData = viewModel != null ? viewModel.getCells() : null;
            // Observes the cells for this binding, or stops observing when the model or its cells
            // are null.
            this.updateLiveDataRegistration(0, cellsData);
            this.profilesGrid.setCells(cellsData != null ? cellsData.getValue() : null);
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
            // Assigned, not or-ed: bit 4 is in every mask executeBindings tests, so it alone
            // reruns every step.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
