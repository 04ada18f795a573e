/*
 * Binds one advertisement cell to an image and a label. executeBindings takes the ad image from
 * the cell's portrait size and falls back to the landscape size. It also sets the image's click
 * handler, the fixed label text and its font, and uses the cell's banner text as the image's
 * content description. setVariable and invalidateAll mark dirty bits under the object's lock and
 * request a rebind. executeBindings reads and clears those bits under the same lock before it
 * writes any view.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.AdInfo;
import app.ads.AdInsertCell;
import app.ads.InsertCellModel;
import app.theme2.FontSpec;
import app.theme2.StyleResolver;

public final class AdBinding extends AbstractBinding {
    /**
     * Created on the first bind with a non-null cell and then reused; each later bind only
     * replaces its cell.
     */
    public AdClickListener clickHandler;
    public long dirtyFlags;

    /**
     * onClick forwards to the bound cell, so a cell must have been set by executeBindings before
     * the first click.
     */
    public static final class AdClickListener implements View.OnClickListener {
        public AdInsertCell cell;

        @Override
        public final void onClick(View view) {
            this.cell.onAdClicked(view);
        }
    }

    public AdBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 3 is the number of view slots: 0 is the root layout, 1 the label text and 2 the image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private AdBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[2], (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 4.
        this.dirtyFlags = -1L;
        ((ImageView) this.secondView).setTag(null);
        ((TextView) this.firstView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // found from the view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits: 1 = ad cell changed, 4 = everything invalidated.
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AdInsertCell cell = (AdInsertCell) this.item;
        // Mask 5 covers bit 1 (cell set) and bit 4 (invalidateAll). For example, dirty 4 gives 4
        // and everything rebinds, while dirty 0 gives 0 and no view is written.
        long cellDirty = dirty & 5L;
        AdClickListener listener = null;
        FontSpec labelFont;
        String description;
        String imageUrl;
        String label;
        if (cellDirty != 0L) {
            StyleResolver style;
            // A null cell leaves the image URL, label, description, font and click handler null,
            // and those nulls are then written to the views.
            if (cell != null) {
                style = cell.getStyleState();
                description = cell.bannerText;
                AdInfo adInfo = (AdInfo) cell.insert.portraitSize.getValue();
                imageUrl = adInfo == null ? null : adInfo.source;
                // The landscape source is used only when the portrait size has no value or its
                // source is null.
                if (imageUrl == null) {
                    AdInfo fallbackInfo = (AdInfo) cell.insert.landscapeSize.getValue();
                    imageUrl = fallbackInfo == null ? null : fallbackInfo.source;
                }
                // The label text is fixed and does not come from the cell.
                label = "Advertisement";
                listener = this.clickHandler;
                if (listener == null) {
                    listener = new AdClickListener();
                    this.clickHandler = listener;
                }
                listener.cell = cell;
            } else {
                style = null;
                description = null;
                imageUrl = null;
                label = null;
                listener = null;
            }
            // With no style state, the label font stays null.
            labelFont = style != null ? style.labelFont() : null;
        } else {
            imageUrl = null;
            label = null;
            labelFont = null;
            description = null;
        }
        if (cellDirty != 0L) {
            BindingPropertiesKt.setOnClick((ImageView) this.secondView, listener);
            BindingPropertiesKt.loadImage((ImageView) this.secondView, imageUrl, null, null, null, null, false, false);
            t0.h_2.b((TextView) this.firstView, label);
            BindingPropertiesKt.setFont((TextView) this.firstView, labelFont);
            // The content description is set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((ImageView) this.secondView).setContentDescription(description);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 5 in executeBindings, so all views are rewritten on the next
            // pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 1 is the ad cell; setting it marks bit 1 and schedules a rebind.
        if (1 == variableId) {
            this.item = (AdInsertCell) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        } else if (6 == variableId) {
            this.thirdView = (InsertCellModel) value;
            return true;
        } else {
            return false;
        }
    }
}
