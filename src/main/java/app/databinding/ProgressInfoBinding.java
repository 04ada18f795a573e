/*
 * Binds a PollProgressItem to a row with a progress bar and two text views. setVariable stores the
 * item and marks it dirty, and onFieldChange marks one bit when the observed progress value, label
 * or progress text changes. executeBindings then re-reads only the values whose bits are set. The
 * progress bar animates to the new value. The style from the item's table colors the bar and the
 * secondary text and sets both fonts, and the two strings go to separate text views.
 */
package app.databinding;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.profile.items.PollProgressItem;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class ProgressInfoBinding extends StatusBinding {
    /**
     * Bits: 0x1 is the progress LiveData, 0x2 the label field, 0x4 the progress text, 0x8 the item
     * and 0x10 a full rebind. The constructor's invalidateAll call replaces the -1 start value
     * with 0x10.
     */
    public long dirtyFlags = -1L;

    public ProgressInfoBinding(androidx.databinding.DataBindingComponent component, View root_view) {
        // Four views are mapped: the root layout, the progress bar and two text views.
        this(component, root_view, ViewDataBinding.mapBindings(component, root_view, 4, null, null));
    }

    private ProgressInfoBinding(androidx.databinding.DataBindingComponent component, View root_view, Object[] bindings) {
        // The superclass receives the progress bar as icon, the view at index 3 as label and the
        // view at index 2 as secondaryView.
        super(component, root_view, (ProgressBar) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ProgressBar) icon).setTag(null);
        label.setTag(null);
        ((TextView) secondaryView).setTag(null);
        root_view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean viewModelDataBound = true;
        switch (variableId) {
            // Id 1 is the item. Setting it marks 0x8, which is part of every mask in
            // executeBindings, so every view is refreshed.
            case 1:
                viewModel = (PollProgressItem) variable;

                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                notifyPropertyChanged(1);
                requestRebind();
                break;
            default:
                viewModelDataBound = false;
                break;
        }
        return viewModelDataBound;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsForExecution;
        // The flags are copied and cleared in one locked step, so changes arriving while binding
        // set new bits for the next pass.
        synchronized (this) {
            dirtyFlagsForExecution = dirtyFlags;
            dirtyFlags = 0L;
        }
        PollProgressItem viewModelValue = (PollProgressItem) viewModel;
        double doubleProperty = 0.0;
        int item3;
        int item10;
        FontSpec fontSpec2;
        String item1;
        String item6;
        FontSpec fontSpec;
        resolveStyle: {
            // 0x1f matches any bit. Each inner mask adds 0x8 and 0x10 to its own field bit, so a
            // single field change refreshes only that field. For example, when the progress text
            // changes, onFieldChange sets 0x4, and only the 0x1c branch re-reads and writes the
            // label.
            if ((0x1fL & dirtyFlagsForExecution) != 0L) {
                if ((dirtyFlagsForExecution & 0x19L) != 0L) {
                    LiveData item;
                    if (viewModelValue != null) {
                        item = viewModelValue.progressLiveData;
                    } else {
                        item = null;
                    }
                    updateLiveDataRegistration(0, item);
                    Double item5;
                    if (item != null) {
                        item5 = (Double) item.getValue();
                    } else {
                        item5 = null;
                    }
                    // A missing item, LiveData or value leaves the progress at 0.0.
                    if (item5 != null) {
                        doubleProperty = item5;
                    }
                }
                if ((dirtyFlagsForExecution & 0x1aL) != 0L) {
                    androidx.databinding.k_2 item4;
                    if (viewModelValue != null) {
                        item4 = viewModelValue.label;
                    } else {
                        item4 = null;
                    }
                    // Slot 1 observes the item's label field, and its change arrives in
                    // onFieldChange as bit 0x2.
                    updateRegistration(1, item4);
                    if (item4 != null) {
                        item6 = (String) item4.t;
                    } else {
                        item6 = null;
                    }
                } else {
                    item6 = null;
                }
                if ((dirtyFlagsForExecution & 0x1cL) != 0L) {
                    LiveData item2;
                    if (viewModelValue != null) {
                        item2 = viewModelValue.progressText;
                    } else {
                        item2 = null;
                    }
                    updateLiveDataRegistration(2, item2);
                    if (item2 != null) {
                        item1 = (String) item2.getValue();
                    } else {
                        item1 = null;
                    }
                } else {
                    item1 = null;
                }
                // The style is read only on an item change or a full rebind. Style changes in the
                // table are not observed.
                if ((dirtyFlagsForExecution & 0x18L) != 0L) {
                    TableModel tab;
                    if (viewModelValue != null) {
                        tab = viewModelValue.table;
                    } else {
                        tab = null;
                    }
                    StyleResolver resolver;
                    if (tab != null) {
                        resolver = tab.getStyle();
                    } else {
                        resolver = null;
                    }
                    // With a resolver, all four style values are set and the labeled block is left
                    // early, which skips the zero defaults below. Every other path falls through,
                    // setting both colors to 0 and both fonts to null.
                    if (resolver != null) {
                        item3 = resolver.getThemeColor();
                        item10 = resolver.getBackgroundColor();
                        fontSpec = resolver.getTitleFont();
                        fontSpec2 = resolver.getBodyFont();
                        break resolveStyle;
                    }
                }
                item3 = 0;
                fontSpec2 = null;
                fontSpec = null;
            } else {
                item3 = 0;
                fontSpec2 = null;
                fontSpec = null;
                item6 = null;
                item1 = null;
            }
            item10 = 0;
        }

        if ((0x19L & dirtyFlagsForExecution) != 0L) {
            ProgressBar progressBar = (ProgressBar) icon;
            // ObjectAnimator.ofInt with a single value animates the progress property from its
            // current value to the new one, instead of jumping.
            ObjectAnimator.ofInt(progressBar, "progress", new int[]{h7.u0_2.I(doubleProperty)}).start();
        }

        // The theme color tints the progress and also colors the secondary text, while the
        // background color tints the progress background. The body font goes to label and the
        // title font to secondaryView.
        if ((dirtyFlagsForExecution & 0x18L) != 0L) {
            ProgressBar progressBar = (ProgressBar) icon;
            Number valueOf = item3;
            Number valueOf2 = item10;
            if (valueOf != null) {
                progressBar.setProgressTintList(ColorStateList.valueOf(valueOf.intValue()));
            }
            if (valueOf2 != null) {
                progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(valueOf2.intValue()));
            }
            BindingPropertiesKt.applyTextStyle(label, fontSpec2);
            BindingPropertiesKt.applyTextStyle((TextView) secondaryView, fontSpec);
            ((TextView) secondaryView).setTextColor(item3);
        }

        // progressText goes to label, while the item label goes to secondaryView.
        if ((0x1cL & dirtyFlagsForExecution) != 0L) {
            t0.h_2.b(label, item1);
        }

        if ((dirtyFlagsForExecution & 0x1aL) != 0L) {
            t0.h_2.b((TextView) secondaryView, item6);
        }
    }

    @Override
    public final boolean onFieldChange(int f10, Object iandroid, int item) {
        boolean invalidatedPaths = false;
        if (f10 != 0) {
            if (f10 != 1) {
                if (f10 != 2) {
                    return false;
                }
                LiveData progressText = (LiveData) iandroid;
                if (item == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        invalidatedPaths = true;
                    }
                }
                return invalidatedPaths;
            }
            androidx.databinding.k_2 titleField = (androidx.databinding.k_2) iandroid;
            if (item == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    invalidatedPaths = true;
                }
            }
            return invalidatedPaths;
        }
        androidx.lifecycle.MutableLiveData progressLiveData = (androidx.lifecycle.MutableLiveData) iandroid;
        if (item == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                invalidatedPaths = true;
            }
        }
        return invalidatedPaths;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any change is waiting for executeBindings.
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
            // 0x10 is part of every mask, so it alone refreshes all views.
            dirtyFlags = 16L;
        }
        requestRebind();
    }
}
