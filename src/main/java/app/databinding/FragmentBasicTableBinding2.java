/*
 * Shows a BasicTableViewModel's table in the table view. setViewModel sets bit 2 and requests a
 * rebind. executeBindings takes and clears the bits, reads the table from lazyTable on every pass,
 * observes the table's sections LiveData in slot 0 and paints the background from the table's
 * style. onFieldChange sets bit 1 when the sections emit, so only the sections are pushed again.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.settings.BasicTableViewModel;
import app.table.ContentStyle;
import app.table.TableModel;
import app.table.TableSection;

import com.renmetix.androidcore.engine.table.TableView;

/**
 * Binds fragment_basic_table, a table screen (BasicTableFragment): the sections of the view
 * model's table (lazyTable) go to the table view on the table style's background. Dirty bits:
 * 1 the sections, 2 the view model, 4 a full rebind.
 */
public final class FragmentBasicTableBinding2 extends FragmentBasicTableBinding {
    public long mDirtyFlags = -1L;
    /**
     * Kept in this class and read both by getViewModel and by executeBindings.
     */
    public BasicTableViewModel viewModel;

    public FragmentBasicTableBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentBasicTableBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // One observable slot is reserved, for the sections. The view at index 1 is stored as a
        // RecyclerView and cast back to TableView when sections are set.
        super(bindingComponent, root, 1, (NestedScrollView) views[0], (TableView) views[1]);
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public BasicTableViewModel getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(BasicTableViewModel viewModel) {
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
            this.setViewModel((BasicTableViewModel) value);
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
        BasicTableViewModel viewModel = this.viewModel;
        // lazyTable itself is not registered, so its current value is read whenever a pass runs
        // for any reason.
        TableModel table = viewModel != null ? (TableModel) viewModel.lazyTable.getValue() : null;
        // Mask 7 is the sections (1), the view model (2) or a full rebind (4). A null table
        // registers nothing and passes null sections.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<List<TableSection>> sections = table != null ? table.getSections() : null;
            this.updateLiveDataRegistration(0, sections);
            ((TableView) this.recyclerView).setSections(sections != null ? sections.getValue() : null);
        }
        // Mask 6 leaves out bit 1, so a sections update does not rebuild the background drawable.
        if ((dirtyFlags & 6L) != 0L) {
            ContentStyle style = table != null ? table.getStyle() : null;
            // Example: with no table or no style the color is 0, a fully transparent ARGB value.
            this.recyclerView.setBackground(new ColorDrawable(style != null ? style.getBackgroundColor() : 0));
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
            // Bit 4 lies in both masks, 7 and 6.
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
