/*
 * Fills a card holding a title text, a subtitle text and a StandardGridView. The content comes
 * from a ChannelGridCell view model, and a ChannelGridState sets visibility, casing, fonts and
 * edge spacing. By the code, bit 1 is the items LiveData, 2 the view model, 4 the state and 8 a
 * full rebind. setVariable and onFieldChange set bits and request a rebind; executeBindings then
 * takes and clears them under the lock and updates only the views whose mask matches.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.channels.ChannelGridCell;
import app.channels.ChannelGridState;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.grid.StandardGridView;

import java.util.List;

public final class GridCellBinding extends DetailBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 8.
     */
    public long dirtyFlags = -1L;

    public GridCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private GridCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (StandardGridView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        actionView.setTag(null);
        ((StandardGridView) divider).setTag(null);
        ((ConstraintLayout) container).setTag(null);
        this.label.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing under the lock means a change that arrives mid-bind is kept for the
        // next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChannelGridCell mViewModel = (ChannelGridCell) this.mViewModel;
        ChannelGridState mDetailState = (ChannelGridState) this.mDetailState;
        String label = null;
        String subtitle = null;
        List cells = null;
        if ((0xfL & dirtyFlags) != 0L) {
            // Mask 0xe is the view model, the state and a full rebind, because visibility and
            // casing of the texts need both inputs.
            if ((dirtyFlags & 0xeL) != 0L && mViewModel != null) {
                label = mViewModel.getTitle();
                subtitle = mViewModel.getSubtitle();
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                // Mask 0xb is the items LiveData, the view model and a full rebind. Registering
                // slot 0 routes later list changes to onFieldChange, which sets bit 1.
                LiveData cells2 = mViewModel == null ? null : mViewModel.items;
                updateLiveDataRegistration(0, cells2);
                cells = cells2 == null ? null : (List) cells2.getValue();
            }
        }
        boolean labelVisible = false;
        boolean subtitleCapitalized = false;
        boolean labelCapitalized = false;
        boolean subtitleVisible = false;
        boolean labelAllCaps = false;
        boolean subtitleAllCaps = false;
        FontSpec labelFont = null;
        FontSpec subtitleFont = null;
        float marginStart = 0.0f;
        if ((dirtyFlags & 0xeL) != 0L) {
            // Without a state every show and casing flag stays false, so both texts end up hidden.
            if (mDetailState != null) {
                labelVisible = mDetailState.shouldShowTitle();
                subtitleCapitalized = mDetailState.isLowerCaseBody();
                labelCapitalized = mDetailState.isLowerCaseTitle();
                subtitleVisible = mDetailState.shouldShowBody();
                labelAllCaps = mDetailState.isUpperCaseTitle();
                subtitleAllCaps = mDetailState.isUpperCaseBody();
            }
            if ((dirtyFlags & 0xcL) != 0L && mDetailState != null) {
                labelFont = mDetailState.getTitleFont();
                subtitleFont = mDetailState.getSubtitleFont();
                // Example: an edge padding of 8 gives a start margin of 16 on both texts; without
                // a state the margin is 0.
                marginStart = mDetailState.getEdgePadding() * 2.0f;
            }
        }
        // a text is shown only when the state enables it and the text is not empty
        boolean showLabel = labelVisible && !TextUtils.isEmpty(label);
        boolean showSubtitle = subtitleVisible && !TextUtils.isEmpty(subtitle);

        // Mask 0xc is the state or a full rebind, since fonts, margins and the grid's style depend
        // only on the state.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingPropertiesKt.setStartMargin(actionView, marginStart);
            BindingPropertiesKt.applyTextStyle(actionView, labelFont);
            ((StandardGridView) divider).setStyle(mDetailState);
            BindingPropertiesKt.setStartMargin(this.label, marginStart);
            BindingPropertiesKt.applyTextStyle(this.label, subtitleFont);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingPropertiesKt.setVisible(actionView, showLabel);
            // actionView carries the view model's title and this.label its subtitle, each cased by
            // the state's flags.
            BindingPropertiesKt.setCasedText(actionView, label, labelAllCaps, labelCapitalized);
            BindingPropertiesKt.setVisible(this.label, showSubtitle);
            BindingPropertiesKt.setCasedText(this.label, subtitle, subtitleAllCaps, subtitleCapitalized);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            ((StandardGridView) divider).setCells(cells);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int state) {
        // Only slot 0, the items LiveData, is observed, and only state 0 marks it dirty.
        if (localFieldId != 0) {
            return false;
        }
        LiveData ref = (LiveData) obj;
        if (state != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 1 is the view model (bit 2) and id 6 the state (bit 4); any other id returns false.
        if (1 == variableId) {
            this.mViewModel = (ChannelGridCell) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.mDetailState = (ChannelGridState) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside masks 0xb, 0xc and 0xe, so a full pass updates every view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
