/*
 * Binds an articles bar cell item and a bar layout config to a StandardGridView inside a root
 * ConstraintLayout. The item variable is held in secondaryView and the config in dataObject. Bit 1
 * is the item's article-rows LiveData, bit 2 the item, bit 4 the config and bit 8 a full
 * invalidation. executeBindings pushes the rows as grid cells under mask 11, and the aspect ratio
 * and style under mask 12.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.grid.StandardGridView;

import app.bricks.ArticlesBarCellItem;
import app.bricks.BarLayoutConfig;
import app.list.BaseContentList;
import app.ui.BindingPropertiesKt;

import java.util.List;

public final class StandardGridBinding extends BaseBinding2 {
    public long dirtyFlags;

    public StandardGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views: index 0 is the root ConstraintLayout and index 1 the
        // grid.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private StandardGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (StandardGridView) bindings[1]);
        // -1 until invalidateAll below sets bit 8, which satisfies both masks.
        this.dirtyFlags = -1L;
        ((StandardGridView) this.primaryView).setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (1 == variableId) {
            // Variable id 1 is the item (bit 2) and id 6 the config (bit 4); any other id returns
            // false.
            this.secondaryView = (ArticlesBarCellItem) value;

            synchronized (this) {
                dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (6 == variableId) {
            this.dataObject = (BarLayoutConfig) value;

            synchronized (this) {
                dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ArticlesBarCellItem jobItem = (ArticlesBarCellItem) secondaryView;
        BaseContentList config = (BarLayoutConfig) dataObject;
        float aspectRatio = 0.0F;
        // Mask 11 covers a rows update, a new item or an invalidation, so a config change alone
        // leaves the cells alone.
        long cellsFlags = flags & 11L;
        List cells = null;

        if (cellsFlags != 0L) {
            LiveData rowsJob;
            if (jobItem != null) {
                rowsJob = jobItem.getArticleRows();
            } else {
                rowsJob = null;
            }

            // Slot 0 follows the current item's rows LiveData; a null item or LiveData leaves
            // cells null, and that null is still passed to setCells.
            this.updateLiveDataRegistration(0, rowsJob);
            if (rowsJob != null) {
                cells = (List) rowsJob.getValue();
            }
        }

        long styleFlags = flags & 12L;
        if (styleFlags != 0L) {
            // The ratio grows linearly with the row count: 3 rows give 3 * 0.444444 = 1.333332,
            // and a null config gives 0.
            aspectRatio = (config != null ? config.getNumberOfRows() : 0) * 0.444444F;
        }

        if (cellsFlags != 0L) {
            ((StandardGridView) this.primaryView).setCells(cells);
        }

        // Mask 12 (config or invalidate) resets both the aspect ratio and the style from the same
        // config.
        if (styleFlags != 0L) {
            BindingPropertiesKt.setAspectRatio((StandardGridView) primaryView, aspectRatio);
            ((StandardGridView) this.primaryView).setStyle(config);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies both masks 11 and 12.
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            LiveData liveData = (LiveData) object;
            // Field id 0 on slot 0 sets bit 1, so only the cells are refreshed on the next pass.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }

            return false;
        }
    }
}
