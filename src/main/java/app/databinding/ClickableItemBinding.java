/*
 * Binds a navigation-bar icon button item and a bar style onto a layout made of a root
 * ConstraintLayout and an ImageView. The setters and the observable callback only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes the flags, clears them under the
 * lock and updates only the view properties whose mask is hit. Bit 1 is the item's observable icon
 * state, bit 2 the item, bit 4 the style and bit 8 a full invalidation, so masks 11, 10 and 14
 * select the click, long-click and icon groups. The two nested listener classes are cached and
 * re-pointed at the current item on each rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.navbar.BarStyle;
import app.navbar.NavBarItem;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.ThemeStyle;
import app.ui.BindingPropertiesKt;

public final class ClickableItemBinding extends IconBinding {
    public final ConstraintLayout mboundView0;
    /**
     * Kept between rebinds so the same click listener instance is reused; only its item field is
     * replaced.
     */
    public ClickableItemBinding.ClickListener mOldStateItemOnClickAndroidViewViewOnClickListener;
    public ClickableItemBinding.LongClickListener mOldStateItemOnLongClickAndroidViewViewOnLongClickListener;
    /**
     * Read and reset inside synchronized(this) in executeBindings, so a change flagged while views
     * are being updated is not lost and stays pending for the next pass.
     */
    public long mDirtyFlags;

    public ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views from the layout: index 0 is the root ConstraintLayout and
        // index 1 is the ImageView handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1]);
        // -1 marks everything dirty until invalidateAll below narrows it to bit 8, which on its
        // own still satisfies every mask in executeBindings.
        this.mDirtyFlags = -1L;
        this.imageView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // found again from its view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NavBarItem.IconButtonItem buttonItem = this.item;
        ThemeStyle themeStyle = this.barStyle;
        LocalImageResource image;
        boolean enabled;
        Icon icon;
        boolean longClickable;
        ClickableItemBinding.LongClickListener longClickListener;
        String label;
        ClickableItemBinding.ClickListener clickItem;
        float opacity;

        // Mask 15 means any change at all; with no bit set every value falls back to null, false
        // or zero, and none of the apply blocks below run either.
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 11 (icon state, item or invalidate) drives opacity and click handling. Example:
            // an icon-state change alone sets bit 1, so 1 & 11 is non-zero here while 1 & 10 and 1
            // & 14 are zero, leaving label, long-click and icon untouched.
            if ((dirtyFlags & 11L) != 0L) {
                androidx.databinding.j_2 iconState;
                if (buttonItem != null) {
                    iconState = buttonItem.iconState;
                    clickItem = this.mOldStateItemOnClickAndroidViewViewOnClickListener;
                    if (clickItem == null) {
                        clickItem = new ClickableItemBinding.ClickListener();
                        this.mOldStateItemOnClickAndroidViewViewOnClickListener = clickItem;
                    }

                    clickItem.item = buttonItem;
                } else {
                    iconState = null;
                    clickItem = null;
                }

                // Re-registers slot 0 on the current icon state so its changes reach
                // onFieldChange; a null item passes null, which drops the old registration.
                this.updateRegistration(0, iconState);
                enabled = iconState != null && iconState.t;
                if ((dirtyFlags & 11L) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                // Enabled items draw at full opacity and disabled ones at 0.5. For example, a
                // false icon state gives alpha 0.5 and a root that is not clickable.
                if (enabled) {
                    opacity = 1.0F;
                } else {
                    opacity = 0.5F;
                }
            } else {
                // These defaults are never applied, because the apply block below checks the same
                // mask 11.
                enabled = false;
                clickItem = null;
                opacity = 0.0F;
            }

            if ((dirtyFlags & 10L) != 0L) {
                kotlin.jvm.functions.Function1<View, Boolean> longClickItem;
                if (buttonItem != null) {
                    longClickItem = buttonItem.onLongClick;
                    label = buttonItem.label;
                    longClickListener = this.mOldStateItemOnLongClickAndroidViewViewOnLongClickListener;
                    if (longClickListener == null) {
                        longClickListener = new ClickableItemBinding.LongClickListener();
                        this.mOldStateItemOnLongClickAndroidViewViewOnLongClickListener = longClickListener;
                    }

                    longClickListener.item = buttonItem;
                } else {
                    longClickItem = null;
                    label = null;
                    longClickListener = null;
                }

                // The root is long-clickable only when the item supplies an onLongClick function.
                longClickable = longClickItem != null;
            } else {
                label = null;
                longClickListener = null;
                longClickable = false;
            }

            // A style change (bit 4) reloads the icon too, because bindIconDrawable below takes
            // the icon, the image and the style's icon color in one call.
            if ((dirtyFlags & 14L) != 0L && buttonItem != null) {
                image = buttonItem.options;
                icon = buttonItem.icon;
            } else {
                image = null;
                icon = null;
            }
        } else {
            icon = null;
            image = null;
            enabled = false;
            longClickable = false;
            clickItem = null;
            label = null;
            longClickListener = null;
            opacity = 0.0F;
        }

        long iconFlags = dirtyFlags & 14L;
        // The icon color comes from the bar style, or is 0 when no style is set.
        int icon2 = iconFlags != 0L && themeStyle != null ? themeStyle.getIconColor() : 0;

        if ((dirtyFlags & 11L) != 0L) {
            // setAlpha exists from API level 11, so older builds keep the default alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(opacity);
            }

            View rootView = this.mboundView0;
            // A null item installs a null listener and leaves the root not clickable.
            rootView.setOnClickListener(clickItem);
            rootView.setClickable(enabled);
        }

        if ((dirtyFlags & 10L) != 0L) {
            // The label serves as the image's content description; setContentDescription needs API
            // level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(label);
            }

            View rootView = this.mboundView0;
            rootView.setOnLongClickListener(longClickListener);
            rootView.setLongClickable(longClickable);
        }

        if (iconFlags != 0L) {
            BindingPropertiesKt.bindIconDrawable(this.imageView, icon, image, icon2);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 1 is the item and id 6 the bar style; any other id returns false and changes
        // nothing.
        boolean handled = true;
        if (1 == variableId) {
            this.setItem((NavBarItem.IconButtonItem) value);
        } else if (6 == variableId) {
            this.setState((BarStyle) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setItem(NavBarItem.IconButtonItem buttonItem) {
        this.item = buttonItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setState(BarStyle barStyle) {
        this.barStyle = barStyle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone already hits every mask, so earlier
            // bits add nothing.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the icon state registered in executeBindings, is observed; field id 0 sets
        // bit 1 and returns true so a rebind follows.
        if (localFieldId != 0) {
            return false;
        } else {
            androidx.databinding.j_2 observable = (androidx.databinding.j_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }

            return false;
        }
    }

    public static final class ClickListener implements View.OnClickListener {
        public NavBarItem.IconButtonItem item;

        @Override
        public final void onClick(View view) {
            // executeBindings installs this listener only for a non-null item, so item is set by
            // the time a click arrives.
            NavBarItem.IconButtonItem item = this.item;
            item.onClick.invoke(view);
        }
    }

    public static final class LongClickListener implements View.OnLongClickListener {
        public NavBarItem.IconButtonItem item;

        @Override
        public final boolean onLongClick(View view) {
            NavBarItem.IconButtonItem item = this.item;
            kotlin.jvm.functions.Function1<View, Boolean> onLongClick = item.onLongClick;
            // Returns false, meaning the long click is not consumed, when the item has no
            // long-click function or that function returns null; otherwise the function's Boolean
            // decides.
            boolean handled = false;
            if (onLongClick != null) {
                Boolean result = onLongClick.invoke(view);
                if (result != null) {
                    handled = result;
                }
            }
            return handled;
        }
    }
}
