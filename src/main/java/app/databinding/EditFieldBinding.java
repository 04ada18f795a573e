/*
 * Binds an editable key-value row to the EditKeyValueRow set as variable 1. Its observables supply
 * a title, an error, an enabled flag and a text value, and its table's ContentStyle supplies
 * colors, fonts and elevation. Observable changes and setVariable OR bits into dirtyFlags under
 * the lock; executeBindings clears them, recomputes only the groups whose mask meets the pending
 * bits, and pushes values into the container, divider, title and edit text. The inner listener
 * carries user edits back into the row's label, the same observable that feeds the edit text.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.profile.items.EditKeyValueRow;
import app.layout.LayoutBindingAdapters;
import app.table.ContentStyle;
import app.table.TableItemError;
import app.table.TableItem;
import app.table.TableModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

public final class EditFieldBinding extends EditFieldBindingBase {
    /**
     * Created once per binding and attached to the edit text only on a full rebind; it copies
     * typed text into the model.
     */
    public InverseBindingListener editTextAttrChanged;
    // bit 0: title, bit 1: divider, bit 2: enabled, bit 3: value, bit 4: view model, bit 5: full rebind
    public long dirtyFlags;
    public final ConstraintLayout container;
    public final View divider;
    public final TextView titleView;

    public EditFieldBinding(DataBindingComponent bindingComponent, View view) {
        // Four views are mapped: index 0 container, 1 divider, 2 title, 3 edit text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private EditFieldBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (EditText) bindings[3]);
        this.editTextAttrChanged = new EditFieldBinding.EditFieldBinding_10_editTextAttrChanged();
        this.dirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object) null);
        this.divider = (View) bindings[1];
        this.divider.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.editText.setTag((Object) null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 1 replaces the row and marks bit 16, which every group mask below includes,
        // so all row-derived views rebind; other ids return false.
        if (1 == variableId) {
            this.viewModel = (EditKeyValueRow) variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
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
            // Bit 32 alone is part of every mask in executeBindings, so this rebinds everything
            // and also reattaches the text listener.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Slots follow the updateRegistration calls in executeBindings: 0 is the row's hint
        // (title, bit 1), 1 its error (divider, bit 2), 2 its enabled flag (bit 4) and 3 its label
        // (value, bit 8); only fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0:
                handled = this.onChangeViewModelValue((ObservableField) object, fieldId);
                return handled;
            case 1:
                handled = this.onChangeViewModelComment((ObservableField) object, fieldId);
                return handled;
            case 2:
                handled = this.onChangeViewModelSelected((ObservableBoolean) object, fieldId);
                return handled;
            case 3:
                handled = this.onChangeViewModel((ObservableField) object, fieldId);
                return handled;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelValue(ObservableField viewModelValue, int fieldId) {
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

    private boolean onChangeViewModelComment(ObservableField viewModelComment, int fieldId) {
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

    private boolean onChangeViewModelSelected(ObservableBoolean viewModelSelected, int fieldId) {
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

    private boolean onChangeViewModel(ObservableField viewModel, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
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
        // Bits are read and cleared under the lock, so changes arriving mid-pass schedule another
        // pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EditKeyValueRow editRow = this.viewModel;
        int viewModelCommentNullableViewVISIBLEViewGONE = 0;
        String viewModelTitle = null;
        int viewModelDivider = 0;
        String viewModelContentDescription = null;
        String viewModelHint = null;
        int viewModelElevation = 0;
        int viewModelCard = 0;
        FontSpec viewModelTitleStyle = null;
        int viewModelBackgroundColor = 0;
        FontSpec viewModelInputTextStyle = null;
        boolean viewModelEnabledGet = false;
        String viewModelValueGet = null;
        if ((dirtyFlags & 63L) != 0L) {
            // 49 is bits 1, 16 and 32: the title is recomputed when the hint changes, the row is
            // replaced or everything is invalidated.
            long titleDirtyFlags = dirtyFlags & 49L;
            if (titleDirtyFlags != 0L) {
                ObservableField viewModelTitleField = null;
                if (editRow != null) {
                    viewModelTitleField = editRow.hint;
                }

                // Re-registering slot 0 moves the observer to the current row's hint, or clears it
                // when there is no row.
                this.updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = (String) viewModelTitleField.get();
                }

                boolean hasTitle = viewModelTitle != null;
                if (titleDirtyFlags != 0L) {
                    if (hasTitle) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // 8 is View.GONE: a null hint hides the title, while an empty string still leaves
                // it at 0, View.VISIBLE.
                if (!hasTitle) {
                    viewModelCommentNullableViewVISIBLEViewGONE = 8;
                }
            }

            // 50 adds the error bit 2 to the row-replacement and full-rebind bits.
            long dividerDirtyFlags = dirtyFlags & 50L;
            if (dividerDirtyFlags != 0L) {
                ObservableField viewModelDividerField = null;
                if (editRow != null) {
                    viewModelDividerField = editRow.error;
                }

                this.updateRegistration(1, viewModelDividerField);
                boolean hasDivider = (viewModelDividerField != null ? (TableItemError) viewModelDividerField.get() : null) != null;
                if (dividerDirtyFlags != 0L) {
                    if (hasDivider) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // Any non-null TableItemError shows the divider; no error, or no row, hides it
                // with View.GONE.
                if (!hasDivider) {
                    viewModelDivider = 8;
                }
            }

            // 48 is only row replacement or full rebind. The style, the edit text hint and the
            // description are read directly here, so a hint change alone (bit 1) updates the title
            // but not the edit text's hint. With no style, fonts stay null and colors and
            // elevation stay 0.
            if ((dirtyFlags & 48L) != 0L) {
                TableModel viewModelModel = null;
                if (editRow != null) {
                    viewModelContentDescription = editRow.getRequiredErrorMessage();
                    viewModelHint = editRow.hint.get();
                    viewModelModel = editRow.table;
                }

                ContentStyle contentStyle = null;
                if (viewModelModel != null) {
                    contentStyle = viewModelModel.getStyle();
                }

                if (contentStyle != null) {
                    viewModelElevation = contentStyle.getElevation();
                    viewModelCard = contentStyle.getAccentColor();
                    viewModelTitleStyle = contentStyle.getTitleFont();
                    viewModelBackgroundColor = contentStyle.getBackgroundColor();
                    viewModelInputTextStyle = contentStyle.getInputFont();
                }
            }

            // 52 rereads the enabled flag on bit 4, row replacement or full rebind; a missing row
            // leaves it false, which disables the field.
            if ((dirtyFlags & 52L) != 0L) {
                ObservableBoolean viewModelEnabled = null;
                if (editRow != null) {
                    viewModelEnabled = editRow.enabled;
                }

                this.updateRegistration(2, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }

            // 56 rereads the label on bit 8; slot 3 is observed, so writes from the inverse
            // listener also mark bit 8.
            if ((dirtyFlags & 56L) != 0L) {
                ObservableField viewModelValue = null;
                if (editRow != null) {
                    viewModelValue = editRow.label;
                }

                this.updateRegistration(3, viewModelValue);
                if (viewModelValue != null) {
                    viewModelValueGet = (String) viewModelValue.get();
                }
            }
        }

        if ((dirtyFlags & 48L) != 0L) {
            LayoutBindingAdapters.setBackgroundColor(viewModelBackgroundColor, this.container);
            BindingPropertiesKt.setFontSpec(this.titleView, viewModelTitleStyle);
            this.editText.setHint(viewModelHint);
            BindingPropertiesKt.setFontSpec(this.editText, viewModelInputTextStyle);
            BindingPropertiesKt.setEditTextHighlight(this.editText, viewModelCard);
            // Elevation is applied only on API 21 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.container.setElevation((float) viewModelElevation);
            }

            // The divider's content description carries the row's required-error message.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.divider.setContentDescription(viewModelContentDescription);
            }
        }

        if ((dirtyFlags & 50L) != 0L) {
            this.divider.setVisibility(viewModelDivider);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setVisibility(viewModelCommentNullableViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 56L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the rebind caused by the listener's own write does not loop or reset the text.
            TextViewBindingAdapter.setText(this.editText, viewModelValueGet);
        }

        if ((dirtyFlags & 52L) != 0L) {
            this.editText.setEnabled(viewModelEnabledGet);
        }

        // Runs only on a full rebind (bit 32), after construction or invalidateAll, with the edit
        // text and the inverse listener.
        if ((dirtyFlags & 32L) != 0L) {
            t0.h_2.c(this.editText, null, this.editTextAttrChanged);
        }
    }

    // writes the edited text back into the view model's value
    class EditFieldBinding_10_editTextAttrChanged implements InverseBindingListener {
        @Override
        public void onChange() {
            // As an inner class it reads the current edit text and the current outer viewModel
            // when the callback fires; with no row or no label, the text is dropped.
            String text = TextViewBindingAdapter.getTextString(editText);
            TableItem item = viewModel;
            if (item != null) {
                ObservableField<String> value = item.label;
                if (value != null) {
                    value.set(text);
                }
            }
        }
    }
}
