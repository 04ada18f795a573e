/*
 * Binds a QuizAnswerItem to one Button and styles the button from the item's results theme and its
 * selection state. Dirty bits record what changed: bit 1 when the registered focused value
 * changes, bit 2 when setVariable supplies an item, and bit 4 from invalidateAll. executeBindings
 * takes and clears these bits under the lock, then adds one group of request bits so that it reads
 * either the selected or the unselected colors and icon. Text, font and click handling are applied
 * only for bits 2 or 4, while colors and icon are applied for any of the three bits.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forms.ResultsTheme;
import app.profile.items.QuizAnswerItem;
import app.table.TableItem;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.ui.BindingPropertiesKt;

public final class ButtonBinding extends ButtonBindingBase {
    /**
     * Created on the first bind that has a non-null item and reused after that; each bind only
     * swaps its value to the current item.
     */
    public ClickHandler viewModelClickHandler;
    /**
     * The invalidateAll call in the constructor replaces this all-ones start value with 4.
     */
    public long dirtyFlags = -1L;
    public final Button button;

    public ButtonBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views: index 0 is the root ConstraintLayout and index 1 is the
        // Button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Forwards a click to the bindItem method of the current answer item's table, passing false as
     * the last argument.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public QuizAnswerItem value;

        @Override
        public final void onClick(View view) {
            TableItem item = this.value;
            item.table.bindItem(item, view, false);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuizAnswerItem viewModel = (QuizAnswerItem) this.viewModel;
        long allDirty = dirtyFlags & 7L;
        ResultsTheme theme;
        ClickHandler clickHandler;
        String str;
        boolean isSelected;
        FontSpec fontSpec;
        if (allDirty != 0L) {
            // Bits 2 and 4 mean the item itself is new, so only then are the theme, text, font and
            // click handler read again. A change to the selection alone (bit 1) leaves them null,
            // and the block below does not apply them in that case.
            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    theme = viewModel.resultsTheme;
                    clickHandler = this.viewModelClickHandler;
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                        this.viewModelClickHandler = clickHandler;
                    }
                    clickHandler.value = viewModel;
                    str = viewModel.text;
                } else {
                    clickHandler = null;
                    str = null;
                    theme = null;
                }
                if (theme != null) {
                    fontSpec = theme.getButtonFont();
                } else {
                    fontSpec = null;
                }
            } else {
                clickHandler = null;
                str = null;
                theme = null;
                fontSpec = null;
            }
            androidx.databinding.j_2 selectionState;
            if (viewModel != null) {
                selectionState = viewModel.focused;
            } else {
                selectionState = null;
            }
            // Registers the item's focused value as observed field 0 and replaces any earlier
            // registration, so later changes reach onFieldChange and set bit 1.
            updateRegistration(0, selectionState);
            // With no item or no focused value, the button is styled as unselected.
            isSelected = selectionState != null ? selectionState.t : false;
            if (allDirty != 0L) {
                // Request only the selected or the unselected colors and icon
                if (isSelected) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x20L | 0x80L;
                }
            }
        } else {
            clickHandler = null;
            str = null;
            isSelected = false;
            theme = null;
            fontSpec = null;
        }
        int selectedBackgroundColor;
        int unselectedTextColor;
        int selectedTextColor;
        int unselectedBackgroundColor;
        // 0x78 covers the four color bits. The theme is read again here because a selection-only
        // rebind left it null above. Example: flags 1 with the answer selected become 0x151, so
        // only the selected background and text colors are fetched and the unselected ones stay 0.
        if ((dirtyFlags & 0x78L) != 0L) {
            if (viewModel != null) {
                theme = viewModel.resultsTheme;
            }
            selectedBackgroundColor = (0x10L & dirtyFlags) != 0L && theme != null ? theme.selectedAnswerBackgroundColor : 0;
            unselectedTextColor = (dirtyFlags & 0x20L) != 0L && theme != null ? theme.alternativeTextColor : 0;
            if ((0x40L & dirtyFlags) != 0L && theme != null) {
                selectedTextColor = theme.selectedAlternativeTextColor;
            } else {
                selectedTextColor = 0;
            }
            if ((8L & dirtyFlags) != 0L && theme != null) {
                unselectedBackgroundColor = theme.answerBackgroundColor;
            } else {
                unselectedBackgroundColor = 0;
            }
        } else {
            unselectedBackgroundColor = 0;
            selectedTextColor = 0;
            selectedBackgroundColor = 0;
            unselectedTextColor = 0;
        }
        Icon selectedIcon = (dirtyFlags & 0x100L) != 0L && viewModel != null ? viewModel.checkmarkSelected : null;
        Icon unselectedIcon = (dirtyFlags & 0x80L) != 0L && viewModel != null ? viewModel.checkmarkDeselected : null;
        long bindDirty = dirtyFlags & 7L;
        int backgroundColor;
        int textColor;
        Icon icon;
        if (bindDirty != 0L) {
            // The side of each pair that was not fetched is 0 or null, and isSelected always picks
            // the side that was fetched.
            backgroundColor = isSelected ? selectedBackgroundColor : unselectedBackgroundColor;
            textColor = isSelected ? selectedTextColor : unselectedTextColor;
            icon = isSelected ? selectedIcon : unselectedIcon;
        } else {
            backgroundColor = 0;
            icon = null;
            textColor = 0;
        }
        if (bindDirty != 0L) {
            // setBackgroundTintList exists only from API 21, so older devices keep their existing
            // background tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }
            this.button.setTextColor(textColor);
            BindingPropertiesKt.setIcon(this.button, icon, textColor);
        }
        if ((dirtyFlags & 6L) != 0L) {
            BindingPropertiesKt.setOnClick(this.button, clickHandler);
            t0.h_2.b(this.button, str);
            TextView button2 = this.button;
            // When the theme has no button font, the button keeps its current size and typeface.
            if (fontSpec != null) {
                button2.setTextSize(fontSpec.size);
                button2.setTypeface(fontSpec.typeface);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * This assigns rather than ORs, so any other pending bits are dropped; bit 4 alone makes every
     * group in executeBindings run.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only property 0 of field 0, the focused value, sets bit 1; any other field or property id
     * reports no change.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        androidx.databinding.j_2 selectionState = (androidx.databinding.j_2) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Accepts only variable id 1, and the object must be a QuizAnswerItem or the cast throws.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (1 != i) {
            return false;
        }
        this.viewModel = (QuizAnswerItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }
}
