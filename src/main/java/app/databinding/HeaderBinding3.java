/*
 * Binds a DebugMenuItem onto a header row. An observable label field on the item gives the title,
 * and the item's subtitle, icon and its table's ContentStyle give the rest. Setting the item marks
 * bit 2, invalidateAll marks bit 4, and a change to the observed label marks bit 1 through
 * onFieldChange. executeBindings re-registers the label observer, writes styling, subtitle and
 * click wiring when the item or a full invalidation is dirty, and writes the title on any change.
 * Clicking the row asks the item's table to bind the item against the clicked view.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.layout.LayoutBindingAdapters;
import app.profile.items.DebugMenuItem;
import app.table.ContentStyle;
import app.table.TableItem;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

public final class HeaderBinding3 extends StatusBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // linearLayout2 has no binding expression and is given slot 4 of the 5 that the
        // constructor asks mapBindings for.
        viewIdMap.put(R.id.linearLayout2, 4);
    }

    public HeaderClickHandler clickHandler;
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public HeaderBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    // Receives the views located by mapBindings, indexed by binding slot.
    private HeaderBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The icon (slot 1), linearLayout2 (slot 4) and label (slot 3) go to the superclass; the
        // root layout (slot 0) and title (slot 2) are kept here.
        super(component, root, (ImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[3]);
        ImageView iconView = (ImageView) this.icon;
        iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 1 is accepted; any other id returns false so the caller knows this layout does
        // not use it.
        if (1 == variableId) {
            viewModel = (DebugMenuItem) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int changeType) {
        boolean changed = false;
        // Only slot 0, the item's label field, is observed. A change of type 0 marks bit 1 so the
        // next pass reads the title text again.
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.k_2 field = (androidx.databinding.k_2) value;
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public static final class HeaderClickHandler implements View.OnClickListener {
        public DebugMenuItem model;

        @Override
        public final void onClick(View view) {
            TableItem item = this.model;
            // The item's table must be non-null when the row is clicked, or this call fails.
            item.table.bindItem(item, view, false);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DebugMenuItem model = (DebugMenuItem) this.viewModel;
        String titleValue = null;
        HeaderClickHandler header = null;
        androidx.databinding.k_2 titleField = null;
        String subtitleValue = null;
        LocalImageResource iconValue = null;
        FontSpec titleStyle = null;
        FontSpec subtitleStyle = null;
        boolean subtitleFlag = false;
        int elevationValue = 0;
        int backgroundColor = 0;
        int colorValue = 0;

        // Bits 1 (label changed), 2 (item set) and 4 (invalidation) all require the title to be
        // read.
        long bits = dirty & 7L;
        if (bits != 0L) {
            if (model != null) {
                titleField = model.label;
            }
            // Registering on every such pass moves the observer to the new item's label when the
            // item changes; a null field clears the registration.
            updateRegistration(0, titleField);
            titleValue = titleField != null ? (String) titleField.t : null;
            if ((dirty & 6L) != 0L) {
                TableModel table = null;
                if (model != null) {
                    subtitleValue = model.subtitle;
                    iconValue = model.icon;
                    table = model.table;
                    header = this.clickHandler;
                    if (header == null) {
                        header = new HeaderClickHandler();
                        this.clickHandler = header;
                    }
                    header.model = model;
                }
                // The subtitle label is hidden only when the subtitle is null; an empty string
                // still shows it.
                subtitleFlag = subtitleValue != null;
                // Without a table or a style, the tint, background and elevation stay 0 and the
                // fonts stay null.
                ContentStyle style = table != null ? table.getStyle() : null;
                if (style != null) {
                    colorValue = style.getTintColor();
                    backgroundColor = style.getBackgroundColor();
                    titleStyle = style.getTitleFont();
                    elevationValue = style.getElevation();
                    subtitleStyle = style.getSubtitleFont();
                }
            }
        }

        if ((dirty & 6L) != 0L) {
            // Tint and elevation are applied only on API 21 or later; older versions skip them.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((ImageView) this.icon).setImageTintList(ColorStateList.valueOf(colorValue));
                this.rootLayout.setElevation(elevationValue);
            }
            BindingPropertiesKt.setImage((ImageView) this.icon, iconValue, null);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.rootLayout);
            BindingPropertiesKt.setOnClick(this.rootLayout, header);
            BindingPropertiesKt.setFont(this.titleView, titleStyle);
            TextViewBindingAdapter.setText(this.label, subtitleValue);
            BindingPropertiesKt.setVisible(this.label, subtitleFlag);
            BindingPropertiesKt.setFont(this.label, subtitleStyle);
        }

        if (bits != 0L) {
            // The title is written even when only the label field changed (bit 1), which leaves
            // the styling untouched.
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }
}
