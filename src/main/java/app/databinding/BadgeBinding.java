/*
 * Binds a warning banner row to an icon, an outer and an inner background, and a text line, all
 * styled from the row's table style. setVariable stores the row and sets dirty bit 1, and
 * invalidateAll sets bit 2. When either bit is set, executeBindings reads and clears the mask
 * under the lock, then resolves the icon, text, font and three colours and applies them together.
 * No observable fields are registered, so onFieldChange never requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;

import app.layout.LayoutBindingAdapters;
import app.profile.items.WarningBannerRow;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class BadgeBinding extends ItemBindingBase {
    /**
     * Starts at -1 so hasPendingBindings stays true until the first pass.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public final TextView mboundView3;

    public BadgeBinding(androidx.databinding.DataBindingComponent deviceconfig, View view) {
        this(deviceconfig, view, ViewDataBinding.mapBindings(deviceconfig, view, 4, null, null));
    }

    // Views are mapped once and handed to the base binding.
    private BadgeBinding(androidx.databinding.DataBindingComponent deviceconfig, View view, Object[] bindings) {
        // Index 2 is the icon and goes to the base as valueView; indices 0, 1 and 3 are kept in
        // this class.
        super(deviceconfig, view, 0, (ImageView) bindings[2]);
        ((ImageView) valueView).setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l19;
        synchronized (this) {
            l19 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WarningBannerRow warningbannerrow = (WarningBannerRow) item;
        // Mask 3 covers both the row bit (1) and the invalidate bit (2); either one refreshes all
        // five view properties at once.
        long l11 = l19 & 3L;
        int iconColor = 0;
        int backgroundColor;
        int warningColor;
        FontSpec textFont;
        String text;
        Icon icon;
        if (l11 != 0L) {
            TableModel tableModel;
            // A null row leaves the icon and text null, and a missing table or style leaves the
            // colours at 0 and the font null. The views are then cleared rather than skipped.
            if (warningbannerrow != null) {
                icon = warningbannerrow.severity;
                tableModel = warningbannerrow.table;
                text = warningbannerrow.text;
            } else {
                icon = null;
                text = null;
                tableModel = null;
            }
            StyleResolver style;
            if (tableModel != null) {
                style = tableModel.getStyle();
            } else {
                style = null;
            }
            if (style != null) {
                StyleKey bodyFontKey = StyleKey.BODY_FONT;
                StyleKey warningTextColorKey = StyleKey.WARNING_TEXT_COLOR;
                textFont = style.getTextStyle(bodyFontKey, warningTextColorKey);
                backgroundColor = style.getBackgroundColor();
                // The icon tint is read with the same WARNING_TEXT_COLOR key that is passed for
                // the text style; iconColor stays 0 when there is no style.
                iconColor = style.getColor(warningTextColorKey);
                warningColor = style.getColor(StyleKey.WARNING_COLOR);
            } else {
                warningColor = 0;
                backgroundColor = 0;
                textFont = null;
            }
        } else {
            warningColor = 0;
            backgroundColor = 0;
            textFont = null;
            icon = null;
            text = null;
        }
        if (l11 != 0L) {
            BindingPropertiesKt.bindIconDrawable((ImageView) valueView, icon, null, iconColor);
            // The root takes the style's background colour and the inner layout takes the warning
            // colour.
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, mboundView0);
            LayoutBindingAdapters.setBackgroundColor(warningColor, mboundView1);
            t0.h_2.b(mboundView3, text);
            BindingPropertiesKt.applyTextStyle(mboundView3, textFont);
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag = true;
        if (1 == i) {
            item = (WarningBannerRow) obj;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else
            flag = false;

        return flag;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
