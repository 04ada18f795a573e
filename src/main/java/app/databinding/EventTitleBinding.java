/*
 * Binds a single editable text row, with a title above it and a top divider that shows only when
 * the row's error field holds a value. The row object is held in secondaryView and is set through
 * setVariable. Three ObservableFields on it are registered as slots 0 to 2 in executeBindings, and
 * onFieldChange turns their changes into dirty bits so the next pass rewrites only the affected
 * views. Text typed into the primary view flows back into the row's label field through
 * textAttrChanged, and clicks on it are forwarded to the row through TitleClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.profile.items.BirthdatePickerRow;
import app.table.ContentStyle;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

import com.renmetix.afklmeventapp.R;

import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EventTitleBinding extends ItemBinding {

    /**
     * Created on the first pass that sees a non-null row and kept after that; each such pass
     * points it at the current row.
     */
    public TitleClickHandler clickHandlerProvider;
    // Writes text typed into the primary view back to the view model
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The current text is read as a String and dropped when no row is bound or the row's
            // label field is null, so typing before setVariable changes nothing.
            String text = TextViewBindingAdapter.getTextString((TextView) EventTitleBinding.this.primaryView);
            BirthdatePickerRow viewModel = (BirthdatePickerRow) EventTitleBinding.this.secondaryView;
            if (viewModel != null) {
                ObservableField<String> textField = viewModel.label;
                if (textField != null) {
                    textField.set(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll assigns 0x10; apart from
     * this initializer, every access to it holds synchronized(this).
     */
    private long dirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View dividerTop;
    public final android.widget.TextView titleLabel;

    public EventTitleBinding(DataBindingComponent viewComponent, View view) {
        // mapBindings returns the 4 tagged views of the inflated layout by index; index 3, the
        // editable text, goes to the parent as its primary view.
        this(viewComponent, view, ViewDataBinding.mapBindings(viewComponent, view, 4, null, null));
    }

    private EventTitleBinding(DataBindingComponent viewComponent, View view, Object[] types) {
        super(viewComponent, view, 3, (TextView) types[3]);

        ((TextView) this.primaryView).setTag(null);
        this.rootLayout = (ConstraintLayout) types[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (View) types[1];
        this.dividerTop.setTag(null);
        this.titleLabel = (TextView) types[2];
        this.titleLabel.setTag(null);
        // The R.id.dataBinding tag ties the root view back to this instance, and invalidateAll
        // schedules the first full pass.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings: slot 0 is the row's
        // hint, slot 1 its error and slot 2 its label, and each maps to the bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLabelField((ObservableField<?>) object, fieldId);
            case 2 :
                return onChangeViewModelTextField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<java.lang.String> viewModelTitleField, int fieldId) {
        // Only fieldId 0 marks the bit; other ids report no change, and the handlers below follow
        // the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelField(ObservableField<?> viewModelLabelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextField(ObservableField<java.lang.String> viewModelTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Bits 0x1-0x4 mark changed fields, 0x8 a new view model, 0x10 a full rebind;
    // 0x20 / 0x40 and 0x80 / 0x100 record whether the title and label are missing or present.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the field under the lock keeps a change that arrives during the
        // pass as a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BirthdatePickerRow viewModel = (BirthdatePickerRow) secondaryView;
        // 0 is View.VISIBLE, so the title stays visible unless the hint read below turns out to be
        // null.
        int titleVisibility = 0;
        java.lang.String viewModelTitleFieldGet;
        TitleClickHandler clickHandler;
        java.lang.String viewModelContentDescription;
        int viewModelTableStyleBackgroundColor;
        java.lang.String viewModelTextFieldGet;
        FontSpec viewModelTextStyle;
        int dividerVisibility;
        int viewModelTableStyleElevation;
        FontSpec viewModelTableStyleTitleFont;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is the hint bit 0x1 plus the new-row bit 0x8 plus the full-rebind bit 0x10; the
            // other masks combine their own bit with 0x18 in the same way.
            long titleFlags = dirtyFlags & 0x19L;
            boolean hasLabel = true;
            if (titleFlags != 0L) {
                ObservableField<java.lang.String> viewModelTitleField;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.hint;
                } else {
                    viewModelTitleField = null;
                }
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                } else {
                    viewModelTitleFieldGet = null;
                }
                // Example: a null hint records 0x20 and sets titleVisibility to View.GONE, while
                // an empty string still counts as a title and stays visible.
                boolean hasTitle = viewModelTitleFieldGet != null;
                if (titleFlags != 0L) {
                    dirtyFlags |= hasTitle ? 0x40L : 0x20L;
                }
                if (!hasTitle) {
                    titleVisibility = android.view.View.GONE;
                }
            } else {
                viewModelTitleFieldGet = null;
            }
            // Style and handler values depend only on which row is bound, so they are read on 0x8
            // or 0x10 alone; a row without a table or style gets 0 color, 0 elevation and a null
            // title font.
            if ((dirtyFlags & 0x18L) != 0L) {
                TableModel viewModelTable;
                if (viewModel != null) {
                    clickHandler = clickHandlerProvider;
                    if (clickHandler == null) {
                        clickHandler = new TitleClickHandler();
                        clickHandlerProvider = clickHandler;
                    }
                    clickHandler.viewModel = viewModel;
                    // The content description reads hint directly rather than through slot 0, so
                    // it is refreshed only for a new row or a full rebind, not when only the hint
                    // changes.
                    viewModelContentDescription = viewModel.hint.get();
                    viewModelTextStyle = viewModel.getValueFontSpec();
                    viewModelTable = viewModel.table;
                } else {
                    clickHandler = null;
                    viewModelTable = null;
                    viewModelContentDescription = null;
                    viewModelTextStyle = null;
                }
                ContentStyle viewModelTableStyle;
                if (viewModelTable != null) {
                    viewModelTableStyle = viewModelTable.getStyle();
                } else {
                    viewModelTableStyle = null;
                }
                if (viewModelTableStyle != null) {
                    viewModelTableStyleElevation = viewModelTableStyle.getElevation();
                    viewModelTableStyleTitleFont = viewModelTableStyle.getTitleFont();
                    viewModelTableStyleBackgroundColor = viewModelTableStyle.getBackgroundColor();
                } else {
                    viewModelTableStyleBackgroundColor = 0;
                    viewModelTableStyleElevation = 0;
                    viewModelTableStyleTitleFont = null;
                }
            } else {
                clickHandler = null;
                viewModelContentDescription = null;
                viewModelTextStyle = null;
                viewModelTableStyleBackgroundColor = 0;
                viewModelTableStyleElevation = 0;
                viewModelTableStyleTitleFont = null;
            }
            long labelFlags = dirtyFlags & 0x1aL;
            if (labelFlags != 0L) {
                ObservableField<?> viewModelLabelField;
                if (viewModel != null) {
                    viewModelLabelField = viewModel.error;
                } else {
                    viewModelLabelField = null;
                }
                updateRegistration(1, viewModelLabelField);
                // A null error field and a null error value both count as having no label and hide
                // the divider; any non-null value, whatever its type, shows it.
                if ((viewModelLabelField != null ? viewModelLabelField.get() : null) == null) {
                    hasLabel = false;
                }
                if (labelFlags != 0L) {
                    dirtyFlags |= hasLabel ? 0x100L : 0x80L;
                }
                dividerVisibility = hasLabel ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                dividerVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<java.lang.String> viewModelTextField;
                if (viewModel != null) {
                    viewModelTextField = viewModel.label;
                } else {
                    viewModelTextField = null;
                }
                // Slot 2 watches the same label field that textAttrChanged writes, so a value
                // written there comes back as bit 0x4 and is set on the primary view.
                updateRegistration(2, viewModelTextField);
                if (viewModelTextField != null) {
                    viewModelTextFieldGet = viewModelTextField.get();
                } else {
                    viewModelTextFieldGet = null;
                }
            } else {
                viewModelTextFieldGet = null;
            }
        } else {
            viewModelTextFieldGet = null;
            viewModelTableStyleElevation = 0;
            viewModelTextStyle = null;
            dividerVisibility = 0;
            viewModelTitleFieldGet = null;
            clickHandler = null;
            titleVisibility = 0;
            viewModelContentDescription = null;
            viewModelTableStyleBackgroundColor = 0;
            viewModelTableStyleTitleFont = null;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
             TextViewBindingAdapter.setText((TextView) primaryView, viewModelTextFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
             BindingPropertiesKt.setFont((TextView) primaryView, viewModelTextStyle);
             BindingPropertiesKt.setOnClick((TextView) primaryView, clickHandler);
             LayoutBindingAdapters.setBackgroundColor(viewModelTableStyleBackgroundColor, rootLayout);
             BindingPropertiesKt.setFont(titleLabel, viewModelTableStyleTitleFont);
            // Elevation is applied only on API 21 and above, and the divider's content description
            // only on API 4 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                rootLayout.setElevation(viewModelTableStyleElevation);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                dividerTop.setContentDescription(viewModelContentDescription);
            }
        }
        // Only a full rebind passes the primary view and textAttrChanged to t0.h_2.c; a new row
        // alone (0x8) does not repeat that call.
        if ((dirtyFlags & 0x10L) != 0) {
             t0.h_2.c((TextView) primaryView, null, textAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            dividerTop.setVisibility(dividerVisibility);
        }
        // Title text and visibility are written together, so a null hint both clears the title and
        // hides it.
        if ((dirtyFlags & 0x19L) != 0) {
             TextViewBindingAdapter.setText(titleLabel, viewModelTitleFieldGet);
             titleLabel.setVisibility(titleVisibility);
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
            // Id 1 is the only variable this layout takes, and its value is cast to
            // BirthdatePickerRow, so an object of another type throws ClassCastException; other
            // ids return false.
            if (1 == variableId) {
                this.secondaryView = (BirthdatePickerRow) variableValue;
                synchronized(this) {
                    // Bit 0x8 makes the next pass re-read all three fields from the new row and
                    // move their registrations over to it.
                    dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(1);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so assigning it alone forces a
                // complete pass.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

        /**
         * Forwards clicks on the primary view to the bound row; executeBindings sets viewModel
         * before attaching the handler.
         */
        public static final class TitleClickHandler implements android.view.View.OnClickListener {
            public BirthdatePickerRow viewModel;

            @Override
            public final void onClick(android.view.View view) {
                viewModel.onClick(view);
            }
    }
}
