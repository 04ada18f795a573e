/*
 * Keeps one language row's check box in step with the row's name, checked and visible observables
 * and its table's style. setItem marks bit 8 and asks for a rebind. executeBindings registers each
 * observable of the current row and updates the text, check state, visibility, style and click
 * handler. A change in one observable marks only its own bit, so a change in the checked flag
 * redoes just the check state.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.items.LanguageCheckBoxItem;
import app.table.ContentStyle;
import app.ui.BindingPropertiesKt;

/**
 * Binds table_language_check_box_item, one language of the language list (LanguageCheckBoxItem):
 * the language's name (the row's hint, its option's label), checked while it is the chosen
 * language, in the table's body style with the check mark in the theme colour; a click hands the
 * row to its table (CheckBoxRow.onClick). Dirty bits: 1 name, 2 checked, 4 visible, 8 the row,
 * 16 a full rebind.
 */
public final class TableLanguageCheckBoxItemBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    public LanguageCheckBoxItem item;
    public final FrameLayout rootLayout;
    public final CheckedTextView checkBox;

    public TableLanguageCheckBoxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TableLanguageCheckBoxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Three observable slots: 0 name, 1 checked, 2 visible.
        super(bindingComponent, root, 3);
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckedTextView) views[1];
        this.checkBox.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void setItem(LanguageCheckBoxItem item) {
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
            this.setItem((LanguageCheckBoxItem) value);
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
        final LanguageCheckBoxItem item = this.item;
        // 25 is name (1), row (8) or full (16); the same pattern gives 26 for checked and 28 for
        // visible.
        if ((dirtyFlags & 25L) != 0L) {
            ObservableField<String> name = item != null ? item.hint : null;
            this.updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.checkBox, name != null ? name.get() : null);
        }
        if ((dirtyFlags & 26L) != 0L) {
            ObservableBoolean checked = item != null ? item.checked : null;
            this.updateRegistration(1, checked);
            // No row, or a false flag, leaves the box unchecked.
            this.checkBox.setChecked(checked != null && checked.get());
        }
        if ((dirtyFlags & 28L) != 0L) {
            ObservableBoolean visible = item != null ? item.visible : null;
            this.updateRegistration(2, visible);
            // No row, or visible false, hides the whole row.
            BindingPropertiesKt.setVisible(this.rootLayout, visible != null && visible.get());
        }
        // 24 is row or full only: the style and handler depend on the row, not on its observables.
        if ((dirtyFlags & 24L) != 0L) {
            ContentStyle style = item != null ? item.table.getStyle() : null;
            // Without a table style, the text style and check mark tint stay as they were.
            if (style != null) {
                BindingPropertiesKt.applyTextStyle(this.checkBox, style.getBodyTextStyle());
                this.checkBox.setCheckMarkTintList(ColorStateList.valueOf(style.getThemeColor()));
            }
            // The method reference is bound to this row when the binding runs; a null row passes
            // null.
            BindingPropertiesKt.setClickListener(this.checkBox, item == null ? null : item::onClick);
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
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) return false;
        synchronized (this) {
            // Slot n sets bit 1 << n, so a change in checked (slot 1) sets bit 2 and only the
            // check state is redone.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
