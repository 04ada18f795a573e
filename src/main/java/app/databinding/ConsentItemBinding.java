/*
 * Connects a ConsentItem and a theme to a label and a switch. Each of the two setters ORs in its
 * own bit and requests a rebind. executeBindings clears the bits and reapplies only the groups
 * whose masks they hit: the label and listener on a consent change, the checked state on a consent
 * or state change, and the font and thumb tint on a theme change. consentState is observed in slot
 * 0, so onFieldChange sets bit 1 whenever it emits.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.article.bridge.ConsentItem;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

/**
 * Binds consent_item, the consent switch a welcome step includes: the consent's message beside a
 * switch that shows the consent state (consentState) and gives or revokes the consent when the user
 * flips it (setConsent), in the theme's body font and colour. Dirty bits: 1 consent state,
 * 2 the consent, 4 the theme, 8 a full rebind.
 */
public final class ConsentItemBinding extends SwitchSettingBinding {
    public long mDirtyFlags = -1L;
    /**
     * The root layout fills slot 0 of the three found views; the label is slot 1 and the switch
     * slot 2.
     */
    public final LinearLayout rootLayout;

    public ConsentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ConsentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass takes the switch first and the label second, hence slots 2 and then 1.
        super(bindingComponent, root, (SwitchCompat) views[2], (TextView) views[1]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.switchView.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(ConsentItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setTheme(StyleResolver theme) {
        this.colorSource = theme;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // The theme is variable 6, the id that setVariable routes to setTheme.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((ConsentItem) value);
            return true;
        }
        if (6 == variableId) {
            this.setTheme((StyleResolver) value);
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
        final ConsentItem consent = this.viewModel;
        StyleResolver theme = this.colorSource;
        // Mask 10 is the consent (2) or a full rebind (8).
        if ((dirtyFlags & 10L) != 0L) {
            // A null consent clears the label and removes the listener. Because the listener
            // captures the current consent, replacing the consent also replaces the listener, so
            // an earlier consent no longer receives flips.
            TextViewBindingAdapter.setText(this.labelView, consent != null ? consent.getConsentMessage() : null);
            // Only a flip by the user reaches the consent; the state set below is not one.
            this.switchView.setOnCheckedChangeListener(consent == null ? null : (button, checked) -> {
                if (button.isPressed()) {
                    consent.setConsent(checked);
                }
            });
        }
        // Mask 11 is the state (1), the consent (2) or a full rebind (8). Example: consentState
        // emits false, which sets only bit 1, so only this branch runs and the switch is
        // unchecked.
        if ((dirtyFlags & 11L) != 0L) {
            LiveData<Boolean> state = consent != null ? consent.consentState : null;
            this.updateLiveDataRegistration(0, state);
            // Boolean.TRUE.equals treats a null LiveData, or one with no value yet, as unchecked.
            this.switchView.setChecked(state != null && Boolean.TRUE.equals(state.getValue()));
        }
        // Mask 12 is the theme (4) or a full rebind (8). A null theme leaves the previous font and
        // tint unchanged.
        if ((dirtyFlags & 12L) != 0L && theme != null) {
            BindingPropertiesKt.applyTextStyle(this.labelView, theme.getBodyFont());
            this.switchView.setThumbTintList(ColorStateList.valueOf(theme.getThemeColor()));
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
            // Bit 8 lies in masks 10, 11 and 12, so this single value reruns every branch.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is consentState; no other slot is registered.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
