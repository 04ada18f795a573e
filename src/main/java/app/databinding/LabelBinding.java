/*
 * Binds a read-only key-value row to a KeyValueItem set as variable 1. The item's hint drives the
 * title, its error the divider's visibility and its label the value text, while its table's
 * ContentStyle sets the fonts, background and elevation. Observable changes and setVariable OR
 * bits into dirtyFlags under the lock; executeBindings clears them, recomputes each group whose
 * mask meets the pending bits, and updates the views. On a full rebind, the value view gets an
 * inverse listener that copies its text back into the item's label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.profile.items.KeyValueItem;
import app.layout.LayoutBindingAdapters;
import app.table.ContentStyle;
import app.table.TableItem;
import app.table.TableModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

public final class LabelBinding extends ItemBindingBase {
    /**
     * Created once and attached only on a full rebind; it writes the value view's text into the
     * item's label.
     */
    public InverseBindingListener valueTextAttrChanged;
    // bit 0: title, bit 1: divider, bit 2: value, bit 3: item, bit 4: full rebind
    public long dirtyFlags;
    public final ConstraintLayout container;
    public final View divider;
    public final TextView titleView;

    public LabelBinding(DataBindingComponent bindingComponent, View view) {
        // Four views are mapped: 0 container, 1 divider, 2 title, 3 value view, which is handed to
        // the base class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (TextView) bindings[3]);
        this.valueTextAttrChanged = new LabelBinding.LabelBinding_0_editTextAttrChanged();
        this.dirtyFlags = -1L;
        ((TextView) this.valueView).setTag((Object) null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object) null);
        this.divider = (View) bindings[1];
        this.divider.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 1 stores the item and marks bit 8, which every group mask includes; other
        // ids return false.
        if (1 == variableId) {
            this.item = (KeyValueItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is in every mask below, so all groups rebind and the inverse listener
            // is reattached.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Slots match the updateRegistration calls: 0 the hint (bit 1), 1 the error (bit 2), 2 the
        // label (bit 4); only fieldId 0 marks a change.
        switch (localFieldId) {
            case 0:
                handled = this.onChangeViewModelComment((ObservableField) object, fieldId);
                return handled;
            case 1:
                handled = this.onChangeViewModel((ObservableField) object, fieldId);
                return handled;
            case 2:
                handled = this.onChangeViewModel1((ObservableField) object, fieldId);
                return handled;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelComment(ObservableField viewModelComment, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeViewModel(ObservableField viewModel1, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeViewModel1(ObservableField viewModel, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared under the lock, so changes arriving during the pass
            // trigger another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TableItem labelItem = (KeyValueItem) this.item;
        int viewModelCommentNullableViewVISIBLEViewGONE = 0;
        String viewModelTitle = null;
        int viewModelDivider = 0;
        String viewModelContentDescription = null;
        int viewModelElevation = 0;
        FontSpec viewModelInputTextStyle = null;
        FontSpec viewModelTitleStyle = null;
        int viewModelBackgroundColor = 0;
        String viewModelValueGet = null;
        if ((31L & dirtyFlags) != 0L) {
            // 25 is bits 1, 8 and 16: the title is recomputed when the hint changes, the item is
            // replaced or everything is invalidated.
            long titleDirtyFlags = dirtyFlags & 25L;
            if (titleDirtyFlags != 0L) {
                ObservableField viewModelTitleField = null;
                if (labelItem != null) {
                    viewModelTitleField = labelItem.hint;
                }

                this.updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = (String) viewModelTitleField.get();
                }

                boolean hasTitle = viewModelTitle != null;
                if (titleDirtyFlags != 0L) {
                    if (hasTitle) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // A null hint hides the title with View.GONE (8); an empty hint still leaves it at
                // 0, View.VISIBLE.
                if (!hasTitle) {
                    viewModelCommentNullableViewVISIBLEViewGONE = 8;
                }
            }

            // 26 adds the error bit 2 to the item-replacement and full-rebind bits.
            long dividerDirtyFlags = dirtyFlags & 26L;
            if (dividerDirtyFlags != 0L) {
                ObservableField viewModelDividerField = null;
                if (labelItem != null) {
                    viewModelDividerField = labelItem.error;
                }

                this.updateRegistration(1, viewModelDividerField);
                // Any error shows the divider, and null hides it.
                boolean hasDivider = (viewModelDividerField != null ? viewModelDividerField.get() : null) != null;
                if (dividerDirtyFlags != 0L) {
                    if (hasDivider) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                if (!hasDivider) {
                    viewModelDivider = 8;
                }
            }

            // 24 is only item replacement or full rebind. The style and the divider's content
            // description, taken from the hint, are read directly here, so a hint change alone
            // (bit 1) updates the title but not that description. With no style, fonts stay null
            // and the color and elevation stay 0.
            if ((dirtyFlags & 24L) != 0L) {
                TableModel viewModelModel = null;
                if (labelItem != null) {
                    viewModelContentDescription = labelItem.hint.get();
                    viewModelModel = labelItem.table;
                }

                ContentStyle contentStyle = null;
                if (viewModelModel != null) {
                    contentStyle = viewModelModel.getStyle();
                }

                if (contentStyle != null) {
                    viewModelElevation = contentStyle.getElevation();
                    // The value view uses the style's text font, and the title uses its title
                    // font.
                    viewModelInputTextStyle = contentStyle.getTextFont();
                    viewModelTitleStyle = contentStyle.getTitleFont();
                    viewModelBackgroundColor = contentStyle.getBackgroundColor();
                }
            }

            // 28 rereads the label on bit 4; since slot 2 observes it, the inverse listener's
            // write marks bit 4 and the value is re-applied.
            if ((dirtyFlags & 28L) != 0L) {
                ObservableField viewModelValue = null;
                if (labelItem != null) {
                    viewModelValue = labelItem.label;
                }

                this.updateRegistration(2, viewModelValue);
                if (viewModelValue != null) {
                    viewModelValueGet = (String) viewModelValue.get();
                }
            }
        }

        if ((dirtyFlags & 28L) != 0L) {
            // setText leaves the view alone when its text already matches, so that write-back
            // round trip does not loop.
            TextViewBindingAdapter.setText((TextView) this.valueView, viewModelValueGet);
        }

        if ((dirtyFlags & 24L) != 0L) {
            BindingPropertiesKt.setFontSpec((TextView) this.valueView, viewModelInputTextStyle);
            LayoutBindingAdapters.setBackgroundColor(viewModelBackgroundColor, this.container);
            BindingPropertiesKt.setFontSpec(this.titleView, viewModelTitleStyle);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Elevation is applied only on API 21 and above.
                this.container.setElevation((float) viewModelElevation);
            }

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.divider.setContentDescription(viewModelContentDescription);
            }
        }

        // Only a full rebind (bit 16), after construction or invalidateAll, passes the value view
        // and the inverse listener along.
        if ((dirtyFlags & 16L) != 0L) {
            t0.h_2.c((TextView) this.valueView, null, this.valueTextAttrChanged);
        }

        if ((dirtyFlags & 26L) != 0L) {
            // The visibility comes from the error check: 0 shows the divider and 8 hides it.
            this.divider.setVisibility(viewModelDivider);
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setVisibility(viewModelCommentNullableViewVISIBLEViewGONE);
        }
    }

    // writes the shown text back into the item's value
    class LabelBinding_0_editTextAttrChanged implements InverseBindingListener {
        @Override
        public void onChange() {
            // Reads the value view and the outer item when the callback fires; with no item or no
            // label, the text is dropped.
            String text = TextViewBindingAdapter.getTextString((TextView) valueView);
            TableItem labelItem = (KeyValueItem) item;
            if (labelItem != null) {
                ObservableField<String> value = labelItem.label;
                if (value != null) {
                    value.set(text);
                }
            }
        }
    }
}
