/*
 * Binds a text insert cell. setVariable stores the item (bit 1) or style (bit 2) and requests a
 * rebind. executeBindings takes and clears the bits in one locked step, then reruns the click
 * group on mask 5, the style group on mask 6 and the text group on mask 7. Nothing observable is
 * registered, so only those calls and invalidateAll drive rebinding, and one cached click listener
 * is reused with its item swapped on each bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.insert2.TextInsertCellItem;
import app.theme2.FontSpec;
import app.theme2.SpacingLevel;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

/**
 * Binds cell_text_insert, a text insert of a feed: its title and body in the cell's style, on the
 * style's background; a tap runs the insert's action (TextInsertCellItem.onClick). Dirty bits:
 * 1 the item, 2 the style, 4 a full rebind; the texts and their visibility need both.
 */
public final class CellTextInsertBinding extends ViewDataBinding {
    /**
     * Reset to 4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView bodyText;
    public TextInsertCellItem mItem;
    public StyleResolver mStyle;
    public ClickListener cachedClickListener;

    public CellTextInsertBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CellTextInsertBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 the container (root), 1 the title and 2 the body.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.titleText = (TextView) views[1];
        this.titleText.setTag(null);
        this.bodyText = (TextView) views[2];
        this.bodyText.setTag(null);
        // Lets the binding be looked up from its root view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 1 is the item and 6 the style; other ids return false.
        if (1 == variableId) {
            this.mItem = (TextInsertCellItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.mStyle = (StyleResolver) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock leaves any bit set during this pass for a later one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TextInsertCellItem item = this.mItem;
        StyleResolver style = this.mStyle;
        // Mask 5 is item or full rebind, so a new style alone keeps the current listener.
        if ((dirtyFlags & 5L) != 0L) {
            ClickListener listener = null;
            if (item != null) {
                // Reused across items; only its item field is replaced.
                listener = this.cachedClickListener;
                if (listener == null) {
                    listener = new ClickListener();
                    this.cachedClickListener = listener;
                }
                listener.item = item;
            }
            // With no item the listener is null, which clears the cell's click handling.
            BindingPropertiesKt.setClickListener(this.container, listener);
        }
        // Mask 6 is style or full rebind; with no style the fonts passed below are null, and the
        // background and padding are left as they were.
        if ((dirtyFlags & 6L) != 0L) {
            FontSpec titleFont = style != null ? style.getTitleFont() : null;
            FontSpec bodyFont = style != null ? style.getBodyFont() : null;
            SpacingLevel spacing = style != null ? style.getSpacing() : null;
            if (style != null) {
                this.container.setBackgroundColor(style.getBackgroundColor());
            }
            if (spacing != null) {
                BindingPropertiesKt.setPaddingDp(this.container, spacing.spacingFor(5), spacing.spacingFor(3),
                        spacing.spacingFor(6), spacing.spacingFor(4));
            }
            BindingPropertiesKt.applyTextStyle(this.titleText, titleFont);
            BindingPropertiesKt.applyTextStyle(this.bodyText, bodyFont);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // hasTitle/hasSubtitle read the item's style state, so the texts wait for the item.
            String title = item != null ? item.getTitle() : null;
            String body = item != null ? item.getSubtitle() : null;
            // Visibility comes from hasTitle and hasSubtitle rather than from the strings being
            // non-empty; no item hides both.
            BindingPropertiesKt.setVisible(this.titleText, item != null && item.hasTitle());
            BindingPropertiesKt.setVisible(this.bodyText, item != null && item.hasSubtitle());
            // Without a style both casing flags are false, so the text is set as the item gives
            // it.
            BindingPropertiesKt.setCasedText(this.titleText, title,
                    style != null && style.isUpperCaseTitle(), style != null && style.isLowerCaseTitle());
            BindingPropertiesKt.setCasedText(this.bodyText, body,
                    style != null && style.isUpperCaseBody(), style != null && style.isLowerCaseBody());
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
            // Replaces the bits with 4 alone, which every mask in executeBindings contains, so all
            // three groups rerun.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /** Nothing observable is registered: only setVariable and invalidateAll mark this binding dirty. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Hands a tap on the cell to the bound insert. */
    public static final class ClickListener implements View.OnClickListener {
        /**
         * Set in executeBindings before the listener is installed, and the listener is installed
         * only with a non-null item.
         */
        public TextInsertCellItem item;

        @Override
        public void onClick(View view) {
            this.item.onClick(view);
        }
    }
}
