/*
 * Binds a profile row to a CellItem and a StyleResolver. setVariable stores either one, sets its
 * dirty bit and requests a rebind, and executeBindings splits its work by mask: content and click
 * on item changes, fonts and background on style changes. Nothing observable is registered, so
 * only setVariable and invalidateAll schedule a pass. One click handler per binding is created
 * lazily and pointed at whichever cell is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renmetix.afklmeventapp.R;

import app.grid2.CellItem;
import app.layout.LayoutBindingAdapters;
import app.theme2.FontSpec;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

/**
 * Binds cell_basic_profile, the row of a profile known by its basic fields: the cell's title (the name) and
 * subtitle (the job title), each shown when the style allows it and it is set, in the style's fonts on its
 * background; a click goes to the cell. Variable 1 is the cell (bit 1), variable 6 its style (bit 2); bit 4 is a
 * full rebind.
 */
public final class CellBasicProfileBinding extends ViewDataBinding {
    /**
     * All bits set until the constructor's invalidateAll leaves only bit 4.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public CellItem item;
    public StyleResolver style;
    /** Created once; each bind only retargets it to the bound cell. */
    public ClickHandler clickHandler;

    public CellBasicProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 the root row, 1 the title, 2 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CellBasicProfileBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local observable slots, which matches onFieldChange never handling a field.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) views[0];
        this.titleText = (TextView) views[1];
        this.subtitleText = (TextView) views[2];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 == variableId) {
            this.item = (CellItem) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.style = (StyleResolver) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CellItem item = this.item;
        StyleResolver style = this.style;
        // Mask 5 is the cell bit or the full-rebind bit; a style change alone (bit 2) skips texts
        // and click.
        if ((dirtyFlags & 5L) != 0L) {
            // Stays null with no cell, so the row's click listener is cleared rather than left on
            // a previous cell.
            ClickHandler listener = null;
            if (item != null) {
                listener = this.clickHandler;
                if (listener == null) {
                    listener = new ClickHandler();
                    this.clickHandler = listener;
                }
                listener.item = item;
            }
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
            // Visibility is decided by the cell's hasTitle rather than by the text set above.
            BindingPropertiesKt.setVisible(this.titleText, item != null && item.hasTitle());
            TextViewBindingAdapter.setText(this.subtitleText, item != null ? item.getSubtitle() : null);
            BindingPropertiesKt.setVisible(this.subtitleText, item != null && item.hasSubtitle());
            BindingPropertiesKt.setClickListener(this.rootLayout, listener);
        }
        // Mask 6 is the style bit or the full-rebind bit.
        if ((dirtyFlags & 6L) != 0L) {
            // With no style both fonts are null and the colour passed is 0.
            FontSpec titleFont = style != null ? style.getTitleFont() : null;
            FontSpec bodyFont = style != null ? style.getBodyFont() : null;
            BindingPropertiesKt.applyTextStyle(this.titleText, titleFont);
            BindingPropertiesKt.applyTextStyle(this.subtitleText, bodyFont);
            LayoutBindingAdapters.setBackgroundColor(style != null ? style.getBackgroundColor() : 0, this.rootLayout);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed: bit 4 is in both masks, so it reruns every step.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Hands a click on the row to the bound cell. */
    public static final class ClickHandler implements View.OnClickListener {
        /**
         * Set by executeBindings before the handler is attached to the row.
         */
        public CellItem item;

        @Override
        public void onClick(View view) {
            this.item.onClick(view);
        }
    }
}
