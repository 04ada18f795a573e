/*
 * Data binding for one settings switch row: it maps a SwitchItem's observable enabled, checked and
 * hint values and its table style onto a SwitchMaterial inside a ConstraintLayout. setVariable,
 * invalidateAll and onFieldChange set dirty bits. executeBindings takes and clears those bits
 * under a lock and then updates only the view properties whose bits are set. Clicks go through one
 * reused listener that forwards to whichever item is currently bound.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ci.Intrinsics;
import androidx.core.graphics.ColorUtils;
import app.layout.LayoutBindingAdapters;
import app.ui.BindingPropertiesKt;
import app.theme2.FontSpec;
import app.table.ContentStyle;
import app.table.TableModel;
import app.profile.items.SwitchItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SwitchItemBinding extends OneViewBinding {
    /**
     * Created on the first bind with an item and then reused, with only its viewModel swapped, so
     * rebinding to another item allocates no new listener.
     */
    public SwitchClickListener clickListener;
    // bit 0: enabled, bit 1: checked, bit 2: label, bit 3: view model, bit 4: full rebind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public static final class SwitchClickListener implements View.OnClickListener {
        public SwitchItem viewModel;

        @Override
        public final void onClick(View view0) {
            this.viewModel.onClick(view0);
        }
    }

    public SwitchItemBinding(DataBindingComponent bindingComponent0, View root0) {
        // mapBindings is asked for two views: index 0 is the root ConstraintLayout and index 1 is
        // the switch, as the private constructor expects.
        this(bindingComponent0, root0, ViewDataBinding.mapBindings(bindingComponent0, root0, 2, null, null));
    }

    private SwitchItemBinding(DataBindingComponent bindingComponent0, View root0, Object[] bindings) {
        // The 3 matches local field ids 0 to 2, which executeBindings registers and onFieldChange
        // handles.
        super(bindingComponent0, root0, 3, (SwitchMaterial) bindings[1]);
        ConstraintLayout object0 = (ConstraintLayout) bindings[0];
        this.rootLayout = object0;
        // Layout tags are cleared from both views, and then the root is tagged with this binding
        // so the binding can be found again from the view.
        object0.setTag(null);
        ((SwitchMaterial) this.secondObject).setTag(null);
        root0.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits for the next rebind and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SwitchItem switchItem = (SwitchItem) this.firstObject;
        boolean switchChecked = false;
        boolean observableBoolean;
        float alphaSwitchTextView0;
        String string0;
        SwitchClickListener listener;
        int accentColor;
        FontSpec fontSpec;
        int background;
        int elevation;
        // 0x1F covers all five tracked bits; with none set, every local keeps its neutral default.
        if ((dirtyFlags & 0x1FL) != 0L) {
            // 0x19 is enabled (1), item (8) and full rebind (16), so the enabled state is read
            // again when it changed or the item did.
            long enabledFlags = dirtyFlags & 0x19L;
            if (enabledFlags != 0L) {
                ObservableBoolean observableBoolean0 = switchItem == null ? null : switchItem.enabled;
                // Registering slot 0 moves the observer to the current item's enabled field, or
                // drops it for a null item, so onFieldChange case 0 reports the right object.
                this.updateRegistration(0, observableBoolean0);
                observableBoolean = observableBoolean0 == null ? false : observableBoolean0.get();
                if (enabledFlags != 0L) {
                    // Records the enabled branch in bit 64 or bit 32; the masks below test only
                    // the lower five bits.
                    dirtyFlags |= (observableBoolean ? 64L : 32L);
                }
                if (observableBoolean) {
                    alphaSwitchTextView0 = 1.0f;
                } else {
                    // Disabled switches are dimmed to 35 percent opacity; a null item or null
                    // enabled field counts as disabled.
                    alphaSwitchTextView0 = 0.35f;
                }
            } else {
                alphaSwitchTextView0 = 0.0f;
                observableBoolean = false;
            }
            // 0x1A is checked (2) with item or full rebind; a null field leaves the switch
            // unchecked.
            if ((dirtyFlags & 0x1AL) != 0L) {
                ObservableBoolean observableBoolean1 = switchItem == null ? null : switchItem.checked;
                this.updateRegistration(1, observableBoolean1);
                if (observableBoolean1 != null) {
                    switchChecked = observableBoolean1.get();
                }
            }
            // 0x1C is hint (4) with item or full rebind; a null item or field gives a null label.
            if ((dirtyFlags & 0x1CL) != 0L) {
                ObservableField observableField0 = switchItem == null ? null : switchItem.hint;
                this.updateRegistration(2, observableField0);
                string0 = observableField0 == null ? null : ((String) observableField0.get());
            } else {
                string0 = null;
            }
            // 0x18 means an item change or full rebind; the style and listener are not observable,
            // so only these bits make them be read again.
            if ((dirtyFlags & 0x18L) != 0L) {
                TableModel tableModel;
                if (switchItem != null) {
                    tableModel = switchItem.table;
                    listener = this.clickListener;
                    if (listener == null) {
                        listener = new SwitchClickListener();
                        this.clickListener = listener;
                    }
                    listener.viewModel = switchItem;
                } else {
                    listener = null;
                    tableModel = null;
                }
                ContentStyle style0 = tableModel == null ? null : tableModel.getStyle();
                // Without a style, the colors and elevation are all 0 and fontSpec stays null.
                if (style0 != null) {
                    accentColor = style0.getAccentColor();
                    background = style0.getBackgroundColor();
                    elevation = style0.getElevation();
                    fontSpec = style0.getFontSpec();
                } else {
                    fontSpec = null;
                    background = 0;
                    accentColor = 0;
                    elevation = 0;
                }
            } else {
                fontSpec = null;
                listener = null;
                background = 0;
                accentColor = 0;
                elevation = 0;
            }
        } else {
            fontSpec = null;
            switchChecked = false;
            background = 0;
            string0 = null;
            listener = null;
            observableBoolean = false;
            alphaSwitchTextView0 = 0.0f;
            accentColor = 0;
            elevation = 0;
        }
        // An enabled, checked or hint change on its own skips these style and listener writes.
        if ((dirtyFlags & 0x18L) != 0L) {
            LayoutBindingAdapters.setBackgroundColor(background, this.rootLayout);
            BindingPropertiesKt.setClickListener((SwitchMaterial) this.secondObject, listener);
            TextView button = (SwitchMaterial) this.secondObject;
            Intrinsics.checkNotNullParameter(button, "button");
            // A null fontSpec keeps the switch's current text size and typeface.
            if (fontSpec != null) {
                button.setTextSize(fontSpec.size);
                button.setTypeface(fontSpec.typeface);
            }
            SwitchCompat compat = (SwitchMaterial) this.secondObject;
            Intrinsics.checkNotNullParameter(compat, "switch");
            // A ColorStateList uses the first state set that matches, so index 0 applies when the
            // switch is checked and index 1 otherwise; both color arrays follow that order.
            int[][] states = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
            // checked: half-transparent accent color, unchecked: light gray
            int[] trackColors = {ColorUtils.setAlphaComponent(accentColor, 128), -3355444};
            // The checked thumb gets the opaque accent color while the checked track gets it at
            // alpha 128, e.g. accent 0xFF2196F3 gives track 0x802196F3.
            int[] thumbColors = {accentColor, -1};
            compat.setTrackTintList(new ColorStateList(states, trackColors));
            compat.setThumbTintList(new ColorStateList(states, thumbColors));
            // View.setElevation exists only from API 21, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setElevation(elevation);
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // View.setAlpha exists only from API 11, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ((SwitchMaterial) this.secondObject).setAlpha(alphaSwitchTextView0);
            }
            ((SwitchMaterial) this.secondObject).setEnabled(observableBoolean);
        }
        // The view is written only when its state differs from the model, so a switch already in
        // the right state is left untouched.
        if ((dirtyFlags & 0x1AL) != 0L) {
            boolean checked = ((SwitchMaterial) this.secondObject).isChecked();
            if (checked != switchChecked) {
                ((SwitchMaterial) this.secondObject).setChecked(switchChecked);
            }
        }
        if ((dirtyFlags & 0x1CL) != 0L) {
            TextViewBindingAdapter.setText((SwitchMaterial) this.secondObject, string0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the full-rebind bit included, means work is pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them; bit 16 alone satisfies every
            // mask in executeBindings, so every property is bound again.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object0, int fieldId) {
        // The cases use the same slots as updateRegistration: 0 enabled, 1 checked, 2 hint, each
        // marking only its own bit.
        switch (localFieldId) {
            case 0: {
                // Only field id 0, a change of the observable's whole value, marks it dirty; other
                // ids are ignored and reported as unhandled.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 1 is accepted. It stores the item, sets bit 8 so the item-dependent
        // parts rebind, and notifies listeners before asking for a rebind; any other id changes
        // nothing and returns false.
        if (1 == variableId) {
            // A value that is not a SwitchItem throws ClassCastException here; null is accepted
            // and binds the neutral defaults.
            this.firstObject = (SwitchItem) value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
