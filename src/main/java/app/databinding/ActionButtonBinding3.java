/*
 * Binds a ButtonMenuItem to a button inside a constraint layout: the label, text and icon color,
 * background tint, click and long-click handling, and the layout's visibility. setItem stores the
 * item and marks it dirty, and onFieldChange marks the visibility bit when the item's visible
 * LiveData changes. executeBindings reads the flags once and rewrites only the views they affect.
 * The two listener objects are created lazily and repointed at the current item on each rebind, so
 * the button forwards clicks to whichever item was bound last.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.navbar.BarStyle;
import app.navbar.NavBarItem.ButtonMenuItem;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class ActionButtonBinding3 extends InfoItem {
    public ButtonClickListener clickListener;
    public ButtonLongClickListener longClickListener;
    /**
     * Pending-change bits guarded by this object's lock: 0x1 is the visible LiveData, 0x2 the item
     * and 0x8 a full rebind. The constructor's invalidateAll call replaces the -1 start value with
     * 0x8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ActionButtonBinding3(androidx.databinding.DataBindingComponent component, View root_view) {
        // Two views are mapped: the root layout at index 0 and the button at index 1.
        this(component, root_view, ViewDataBinding.mapBindings(component, root_view, 2, null, null));
    }

    private ActionButtonBinding3(androidx.databinding.DataBindingComponent component, View root_view, Object[] bindings) {
        super(component, root_view, (Button) bindings[1]);
        button.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root_view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean viewModelDataBound = true;
        // Id 1 stores the item through setItem. Id 6 is accepted without storing anything, and any
        // other id returns false.
        switch(variableId) {
            case 1:
                this.setItem((ButtonMenuItem) variable);
                return true;
            case 6:
                BarStyle handler = (BarStyle) variable;
                viewModelDataBound = true;
                break;
            default:
                viewModelDataBound = false;
                break;
        }
        return viewModelDataBound;
    }

    @Override
    public final void setItem(ButtonMenuItem item) {
        super.item = item;
        // The lock guards dirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    
    @Override
    public final void setHandler(BarStyle handler) {}
    
    @Override
    public final void executeBindings() {
        long dirtyFlagsForExecution;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsForExecution = dirtyFlags;
            dirtyFlags = 0L;
        }
        ButtonMenuItem buttonMenuItem = this.item;
        // 0xb (visible, item or full rebind) means visibility must be recomputed. The narrower 0xa
        // (item or full rebind) covers everything else, so a change to the visible LiveData alone
        // leaves the text, colors and listeners untouched.
        long dirty_lambda3 = 0xbL & dirtyFlagsForExecution;
        boolean dirty_lambda1 = false;
        String item5;
        ButtonLongClickListener longClick;
        Icon icon;
        ButtonClickListener it;
        boolean dirty_lambda2;
        int colorProperty;
        int item1;
        if (dirty_lambda3 != 0L) {
            if ((dirtyFlagsForExecution & 0xaL) != 0L) {
                kotlin.jvm.functions.Function1<View, Boolean> onLongClick;
                StyleResolver handler;
                // With no item, every value stays null or 0, which removes both listeners and sets
                // the text color to 0.
                if (buttonMenuItem != null) {
                    onLongClick = buttonMenuItem.onLongClick;
                    item5 = buttonMenuItem.label;
                    longClick = longClickListener;
                    if (longClick == null) {
                        longClick = new ButtonLongClickListener();
                        longClickListener = longClick;
                    }
                    longClick.item = buttonMenuItem;
                    handler = buttonMenuItem.style;
                    icon = buttonMenuItem.icon;
                    it = clickListener;
                    if (it == null) {
                        it = new ButtonClickListener();
                        clickListener = it;
                    }
                    it.item = buttonMenuItem;
                } else {
                    it = null;
                    onLongClick = null;
                    item5 = null;
                    longClick = null;
                    handler = null;
                    icon = null;
                }
                // Long-click is enabled only when the item has an onLongClick function.
                dirty_lambda2 = onLongClick != null;
                if (handler != null) {
                    // The TEXT_COLOR value is used for the text and also to tint the icon, and the
                    // background color becomes the button's tint.
                    colorProperty = handler.resolveColor(StyleKey.TEXT_COLOR);
                    item1 = handler.getBackgroundColor();
                } else {
                    colorProperty = 0;
                    item1 = 0;
                }
            } else {
                colorProperty = 0;
                item1 = 0;
                dirty_lambda2 = false;
                it = null;
                item5 = null;
                longClick = null;
                icon = null;
            }
            LiveData<Boolean> observableBoolean;
            if (buttonMenuItem != null) {
                observableBoolean = buttonMenuItem.visible;
            } else {
                observableBoolean = null;
            }
            // Slot 0 observes the item's visible LiveData. A null LiveData or a null value unboxes
            // to false and hides the layout.
            updateLiveDataRegistration(0, observableBoolean);
            dirty_lambda1 = ViewDataBinding.safeUnbox(observableBoolean != null ? observableBoolean.getValue() : null);
        } else {
            colorProperty = 0;
            item1 = 0;
            dirty_lambda2 = false;
            it = null;
            item5 = null;
            longClick = null;
            icon = null;
        }
        if ((dirtyFlagsForExecution & 0xaL) != 0L) {
            // setBackgroundTintList is only called on API 21 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                button.setBackgroundTintList(ColorStateList.valueOf(item1));
            }

            BindingPropertiesKt.setClickListener(button, it);
            t0.h_2.b(button, item5);
            button.setTextColor(colorProperty);
            BindingPropertiesKt.setButtonIcon(button, icon, colorProperty);
            View button2 = button;
            button2.setOnLongClickListener(longClick);
            button2.setLongClickable(dirty_lambda2);
        }

        if (dirty_lambda3 != 0L) {
            // Visibility is applied to the whole root layout, not only the button.
            BindingPropertiesKt.setVisible(rootLayout, dirty_lambda1);
        }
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
            // 0x8 is inside both masks used by executeBindings, so it alone rewrites every view.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int f10, Object ichat, int item) {
        boolean invalidatedPaths = false;
        if (f10 != 0) {
            return false;
        }
        LiveData visible = (LiveData) ichat;
        if (item == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                invalidatedPaths = true;
            }
        }
        return invalidatedPaths;
    }
    
    // callbacks impl
    public static final class ButtonClickListener implements View.OnClickListener {
        public ButtonMenuItem item;

        @Override
        public final void onClick(View android) {
            this.item.onClick.invoke(android);
        }
    }

    // callbacks impl
    public static final class ButtonLongClickListener implements View.OnLongClickListener {
        public ButtonMenuItem item;

        @Override
        public final boolean onLongClick(View android) {
            kotlin.jvm.functions.Function1<View, Boolean> onLongClick = this.item.onLongClick;
            boolean invalidatedPaths = false;
            if (onLongClick != null) {
                Boolean handled = onLongClick.invoke(android);
                if (handled != null) {
                    invalidatedPaths = handled;
                }
            }
            return invalidatedPaths;
        }
    }
}
