/*
 * Keeps one button row's view in step with the row and four things it exposes: the text LiveData,
 * the hint field, the enabled LiveData and the visible flag. setItem marks bit 8 and asks for a
 * rebind. executeBindings then registers each observable of the current row and sets the text,
 * enabled state, visibility, tint and click handler. When one of those observables changes,
 * onFieldChange marks only the bit of the part that depends on it.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.profile.items.ButtonRow;
import app.table.ContentStyle;
import app.ui.BindingPropertiesKt;

/**
 * Binds row_button_table_item, a ButtonRow: the button shows the row's text (its viewModel LiveData, else
 * the hint its table set, as poll answers and survey buttons do),
 * is enabled while the row's enabled LiveData is true and shows while the row is visible, in the
 * table's theme colour. A click runs the row's own handler or, without one, hands the row to its
 * table (bindItem), as the other rows do. Dirty bits: 1 text (its LiveData or the hint), 2 enabled, 4 visible, 8 the row,
 * 16 a full rebind.
 */
public final class RowButtonTableItemBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    public ButtonRow item;
    public final FrameLayout rootLayout;
    public final Button button;

    public RowButtonTableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RowButtonTableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Four observable slots: 0 text, 1 enabled, 2 visible, 3 hint.
        super(bindingComponent, root, 4);
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag(null);
        this.button = (Button) views[1];
        this.button.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void setItem(ButtonRow item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 == variableId) {
            this.setItem((ButtonRow) value);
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
        final ButtonRow item = this.item;
        // 25 is text (1), row (8) or full (16).
        if ((dirtyFlags & 25L) != 0L) {
            LiveData<String> text = item != null ? item.viewModel : null;
            this.updateLiveDataRegistration(0, text);
            // The hint goes into slot 3 so that a hint change also redoes the text.
            this.updateRegistration(3, item != null ? item.hint : null);
            // A non-null LiveData value wins; otherwise the hint's current value is shown. For
            // example, a LiveData holding null with hint "Vote" shows "Vote".
            TextViewBindingAdapter.setText(this.button, text != null && text.getValue() != null ? text.getValue() : item != null ? item.hint.get() : null);
        }
        if ((dirtyFlags & 26L) != 0L) {
            LiveData<Boolean> enabled = item != null ? item.enabled : null;
            this.updateLiveDataRegistration(1, enabled);
            // Only a value exactly TRUE enables the button; null, false or no row disable it.
            this.button.setEnabled(enabled != null && Boolean.TRUE.equals(enabled.getValue()));
        }
        if ((dirtyFlags & 28L) != 0L) {
            ObservableBoolean visible = item != null ? item.visible : null;
            this.updateRegistration(2, visible);
            BindingPropertiesKt.setVisible(this.rootLayout, visible != null && visible.get());
        }
        if ((dirtyFlags & 24L) != 0L) {
            ContentStyle style = item != null ? item.table.getStyle() : null;
            // Without a style, the button keeps its previous tint.
            if (style != null) {
                this.button.setBackgroundTintList(ColorStateList.valueOf(style.getThemeColor()));
            }
            // The lambda reads item.onClick when clicked, not when bound, so a handler put on the
            // row afterwards still runs.
            BindingPropertiesKt.setClickListener(this.button, item == null ? null : view -> {
                if (item.onClick != null) {
                    item.onClick.invoke(view);
                } else {
                    item.table.bindItem(item, view, false);
                }
            });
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
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) return false;
        synchronized (this) {
            // Slot 3 (hint) maps to bit 1 because it feeds the text. Slots 0 to 2 map to bits 1, 2
            // and 4; for example, slot 2 gives 1 << 2 = 4.
            this.mDirtyFlags |= localFieldId == 3 ? 1L : 1L << localFieldId;
        }
        return true;
    }
}
