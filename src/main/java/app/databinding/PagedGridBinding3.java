/*
 * Binds a MentionsModel to a PagedGridView inside a FrameLayout root. The model's cells LiveData
 * supplies a PagedList to the grid, and its mention store is passed to the grid as style. Dirty
 * bit 1 marks a change in the cells value, 2 a new model from setItem and 4 invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.paging.PagedList;
import app.mentions.MentionsModel;
import app.profiles2.ProfileList;

import com.renmetix.androidcore.grid.PagedGridView;

public final class PagedGridBinding3 extends PagedGridBinding2 {
    /**
     * The constructor's invalidateAll call replaces this with 4.
     */
    public long mDirtyFlags = -1L;

    public PagedGridBinding3(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private PagedGridBinding3(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        super(component, root, (PagedGridView)views[1]);
        ((FrameLayout)views[0]).setTag((Object)null);
        this.gridView.setTag((Object)null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MentionsModel model = this.item;
        // Mask 7 (any bit) re-reads and re-registers the cells LiveData, while mask 6 alone
        // reloads the mention store. Example: a new PagedList sets flags to 1, so only setCells
        // runs and the grid style stays as it was.
        long cellsFlags = 7L & dirtyFlags;
        PagedList cell = null;
        ProfileList style;
        if(cellsFlags != 0L) {
            // Without bits 2 or 4, or without a model, style is null, but setStyle is then
            // skipped.
            style = (dirtyFlags & 6L) != 0L && model != null ? model.getMentionStore() : null;
            LiveData cells;
            if(model != null) {
                cells = model.getCells();
            } else {
                cells = null;
            }

            // Registration in slot 0 routes later PagedList changes to onFieldChange as
            // localFieldId 0.
            this.updateLiveDataRegistration(0, cells);
            if(cells != null) {
                // A null LiveData or an unset value leaves the grid cells null.
                cell = (PagedList)cells.getValue();
            }
        } else {
            style = null;
        }

        if(cellsFlags != 0L) {
            this.gridView.setCells(cell);
        }

        if((dirtyFlags & 6L) != 0L) {
            this.gridView.setStyle(style);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if(localFieldId != 0) {
            return false;
        } else {
            LiveData live = (LiveData)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }

            return changed;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if(2 == variableId) {
            this.setItem((MentionsModel)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setItem(MentionsModel item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

}
