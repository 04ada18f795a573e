/*
 * Shows one ProgressItem. Three observables of the row are registered under local ids 0
 * (progress), 1 (visibility) and 2 (text). onFieldChange turns a change of id n into bit 1 << n,
 * and executeBindings refreshes only the views that read it. For example, a new progress value
 * sets bit 1, which among the masks only 25 meets, so just the bar is updated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.items.ProgressItem;
import app.table.ContentStyle;
import app.ui.BindingPropertiesKt;

/**
 * Binds table_progress_item, the offline download's ProgressItem: the row shows while a download
 * runs (progressVisible), the bar holds its progress (progressState, out of 100) and the text its
 * index and total (progressText), in the table's body style. Dirty bits: 1 progress, 2 visible,
 * 4 text, 8 the row, 16 a full rebind.
 */
public final class TableProgressItemBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;
    public ProgressItem item;
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView progressTextView;

    public TableProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three slots: root layout, bar and text, cast in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TableProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 3 is the number of observables this binding can watch.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) views[1];
        this.progressBar.setTag(null);
        this.progressTextView = (TextView) views[2];
        this.progressTextView.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void setItem(ProgressItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // Property id 1 is the same id that setVariable accepts for the row.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 == variableId) {
            this.setItem((ProgressItem) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits under one lock keeps a change reported during this
            // pass for a further pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProgressItem item = this.item;
        if ((dirtyFlags & 25L) != 0L) {
            ObservableInt progress = item != null ? item.progressState : null;
            this.updateRegistration(0, progress);
            // A missing row or progress field puts the bar at 0.
            this.progressBar.setProgress(progress != null ? progress.get() : 0);
        }
        if ((dirtyFlags & 26L) != 0L) {
            ObservableBoolean visible = item != null ? item.progressVisible : null;
            this.updateRegistration(1, visible);
            // The row is hidden whenever the download flag is missing or false.
            BindingPropertiesKt.setVisible(this.rootLayout, visible != null && visible.get());
        }
        if ((dirtyFlags & 28L) != 0L) {
            ObservableField<String> text = item != null ? item.progressText : null;
            this.updateRegistration(2, text);
            TextViewBindingAdapter.setText(this.progressTextView, text != null ? text.get() : null);
        }
        // 24 holds only the row and full-rebind bits, so the style is read once per row.
        if ((dirtyFlags & 24L) != 0L) {
            ContentStyle style = item != null ? item.table.getStyle() : null;
            // For a table without a style, null is passed as the text's style.
            BindingPropertiesKt.applyTextStyle(this.progressTextView, style != null ? style.getBodyTextStyle() : null);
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
            // Bit 16 lies in every mask, so assigning it alone reruns all four groups.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 2 with field id 0 mark a bit; anything else returns false and asks
        // for no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
