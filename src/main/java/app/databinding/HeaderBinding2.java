/*
 * Binds a TabBadge to a header list item: the badge TextView shows the item's badge text LiveData,
 * is visible only while that text is non-null, and is tinted and styled from the item's host
 * StyleResolver. Setters and change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Bit 1 is the badge text LiveData, bit 2 the item and bit 4 a full
 * invalidation.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import tabs.TabBadge;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import kotlin.Pair;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HeaderBinding2 extends ListItemBinding {
    /**
     * Maps the dummy view's id to slot 2, so mapBindings stores it next to the two tagged views in
     * slots 0 and 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.dummyView, 2);
    }

    public HeaderBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private HeaderBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        // Clears the layout tags that identified these views, since the binding now holds them
        // directly.
        badgeView.setTag(null);
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings binds every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TabBadge tabBadge = item;
        // Mask 7 covers badge text (1), item (2) and invalidation (4); any of these means the text
        // and visibility must be rebound.
        long boundFlags = 7L & dirtyFlags;
        String badgeText = null;
        boolean b = false;
        FontSpec m;
        int n;
        if (boundFlags != 0L) {
            // Style is recomputed only when the item or everything changed; a text-only change
            // (bit 1) skips it, and the style block below is skipped too.
            if ((dirtyFlags & 6L) != 0L) {
                StyleResolver styleResolver;
                if (tabBadge != null) {
                    styleResolver = tabBadge.host;
                } else {
                    styleResolver = null;
                }
                if (styleResolver != null) {
                    Pair font = styleResolver.resolveFont(StyleKey.TITLE_FONT);
                    Typeface typeface = (Typeface) font.getFirst();
                    ((Number) font.getSecond()).floatValue();
                    // The font spec uses the resolved typeface with the fixed values -1 and 10.0F.
                    m = new FontSpec(typeface, -1, 10.0F);
                    Integer badgeColor = styleResolver.findColor(StyleKey.BADGE_COLOR);
                    // A missing badge color falls back to the fixed value -65536.
                    n = badgeColor == null ? -65536 : badgeColor.intValue();
                } else {
                    m = null;
                    n = 0;
                }
            } else {
                m = null;
                n = 0;
            }
            LiveData<String> badgeTextData;
            if (tabBadge != null) {
                badgeTextData = tabBadge.badgeText;
            } else {
                badgeTextData = null;
            }
            // Registers the LiveData as local field 0 so its changes reach onFieldChange; a null
            // item drops any earlier registration.
            updateLiveDataRegistration(0, badgeTextData);
            if (badgeTextData != null) {
                badgeText = badgeTextData.getValue();
            }
            // Visibility follows the text: null hides the badge, and any non-null string, even an
            // empty one, shows it.
            if (badgeText != null) {
                b = true;
            }
        } else {
            m = null;
            n = 0;
        }
        if ((dirtyFlags & 6L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                badgeView.setBackgroundTintList(ColorStateList.valueOf(n));
            }
            BindingPropertiesKt.applyTextStyle(badgeView, m);
        }
        if (boundFlags != 0L) {
            TextViewBindingAdapter.setText(badgeView, badgeText);
            BindingPropertiesKt.setVisible(badgeView, b);
        }
    }

    @Override
    public final boolean setVariable(int n, Object obj) {
        boolean b = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == n) {
            setItem((TabBadge) obj);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setItem(TabBadge taps) {
        item = taps;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 4 lies inside both masks executeBindings tests (7 and
            // 6), so every view is rebound.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int n2) {
        boolean changePerformed = false;
        if (n != 0) {
            return false;
        }
        // Only field id 0 on local field 0, the badge text LiveData, sets bit 1; anything else is
        // reported as not handled.
        if (n2 == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changePerformed = true;
            }
        }
        return changePerformed;
    }
}
