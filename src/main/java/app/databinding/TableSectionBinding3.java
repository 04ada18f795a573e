/*
 * Shows one TableSection. setViewModel stores it and sets bit 1, and executeBindings reads every
 * field of the section in a single group, because mask 3 meets either bit. Nothing in the section
 * is observed, so a change to its fields after binding shows only after another setViewModel or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.table.HeaderStyle;
import app.table.TableSection;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.engine.table.TableSectionView;

/**
 * Binds table_section, one section of a table: its title and subtitle (shown only when the section
 * has them) in the section's header style, its rows in the section view (hidden while the section
 * is collapsed) and its footer text. Dirty bits: 1 is the section, 2 a full rebind.
 */
public final class TableSectionBinding3 extends TableSectionBinding2 {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;

    public TableSectionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the five slots that the private constructor hands to the superclass
        // in its own argument order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TableSectionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 content layout (the root), 1 title, 2 subtitle, 3 section view and 4 footer.
        super(bindingComponent, root, (TextView) views[1], (TextView) views[2], (LinearLayout) views[0], (TableSectionView) views[3], (TextView) views[4]);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.tableSection.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id so it can be found
        // again from the view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(TableSection viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property id 2 is the same id that setVariable accepts for the section.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((TableSection) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the bits under one lock keeps a new section set during this
            // pass for a further pass.
            this.mDirtyFlags = 0L;
        }
        TableSection section = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            HeaderStyle header = section != null ? section.header : null;
            TextViewBindingAdapter.setText(this.titleView, section != null ? section.title : null);
            BindingPropertiesKt.setVisible(this.titleView, section != null && section.hasTitle);
            TextViewBindingAdapter.setText(this.subtitleView, section != null ? section.subtitle : null);
            BindingPropertiesKt.setVisible(this.subtitleView, section != null && section.hasSubtitle);
            // Without a header style, all three text views keep their earlier styles.
            if (header != null) {
                BindingPropertiesKt.applyTextStyle(this.titleView, header.getTitleFont());
                BindingPropertiesKt.applyTextStyle(this.subtitleView, header.bodyTextStyle);
                BindingPropertiesKt.applyTextStyle(this.footerView, header.bodyTextStyle);
            }
            // A null section leaves the section view's previous items in place, though the step
            // after it hides that view.
            if (section != null) {
                this.tableSection.setItems(section.items);
            }
            // A collapsed section keeps its title and footer but hides its rows.
            BindingPropertiesKt.setVisible(this.tableSection, section != null && !section.collapsed);
            String footer = section != null ? section.footerText : null;
            TextViewBindingAdapter.setText(this.footerView, footer);
            // The footer view is hidden when the footer text is null or empty.
            BindingPropertiesKt.setVisible(this.footerView, footer != null && footer.length() != 0);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change returns false, since this binding registers no observables.
        return false;
    }
}
