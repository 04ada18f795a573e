/*
 * Binds a TableModel to a layout whose root is a TableView and pushes the model's section list and
 * background color into it. Bit 1 marks a change in the observed sections LiveData, bit 2 a new
 * model from setVariable, and bit 4 a call to invalidateAll. executeBindings clears these bits
 * under the lock, sets the sections on any bit and builds the background again only for bits 2 or
 * 4.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.table.TableModel;
import app.table.TableSection;
import app.theme2.StyleResolver;

import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public final class TableSectionBinding extends TableBindingBase {
    public long dirtyFlags = -1L;

    public TableSectionBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for one view; index 0 is the root TableView, which is passed to the
        // base together with a count of one observed field.
        super(bindingComponent, view, 1, (TableView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        ((TableView) this.mainView).setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int backgroundColor = 0;
        List<TableSection> data = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TableModel viewModel = (TableModel) this.model;
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                StyleResolver style;
                if (viewModel != null) {
                    style = viewModel.getStyle();
                } else {
                    style = null;
                }
                if (style != null) {
                    // A missing model or style gives color 0, so the background becomes a fully
                    // transparent ColorDrawable.
                    backgroundColor = style.getBackgroundColor();
                } else {
                    backgroundColor = 0;
                }
            } else {
                backgroundColor = 0;
            }
            LiveData<List<TableSection>> sections = viewModel != null ? viewModel.getSections() : null;
            // Observes the model's sections as field 0, so a new value reaches onFieldChange and
            // sets bit 1. A null model leaves nothing observed, and the table receives null
            // sections.
            updateLiveDataRegistration(0, sections);
            if (sections != null) {
                data = sections.getValue();
            }
        }
        if ((7L & dirtyFlags) != 0L) {
            ((TableView) this.mainView).setSections(data);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ((TableView) this.mainView).setBackground(new ColorDrawable(backgroundColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only property 0 of field 0 counts as a change.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Accepts only variable id 7, stores it as the model and marks bit 2.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (7 != i) {
            return false;
        }
        this.model = (TableModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
