/*
 * Binds a KeyValueItem to a table row with a title, an editable value text (mainView), a divider
 * that signals errors, and a container styled from the item's table. The item's hint, error and
 * label observables are registered as local fields 0–2 and mark bits 1, 2 and 4 through
 * onFieldChange. A new item marks bit 8 and invalidateAll marks bit 16. executeBindings rereads
 * only the parts those bits cover. textAttrChanged carries the user's edits of the value text back
 * into the item's label field, which makes the value a two-way binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.items.KeyValueItem;
import app.table.ContentStyle;
import app.table.TableItemError;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;
import app.layout.LayoutBindingAdapters;

public final class ItemStatusBinding extends TableBindingBase {

    /**
     * Created on the first bind with a non-null item and reused; its value is pointed at each new
     * item.
     */
    @Nullable
    public ItemStatusBinding.ItemClickHandler handler;
    // writes the edited text back into dataModel.hintField
    public androidx.databinding.h_2 textAttrChanged = new androidx.databinding.h_2() {
        @Override
        public final void a() {
            // Reads the current text of mainView each time it runs; when the item or its label
            // field is null, the edit is dropped without an error.
            String d = TextViewBindingAdapter.getTextString((TextView) ItemStatusBinding.this.mainView);

            KeyValueItem dataModel = (KeyValueItem) ItemStatusBinding.this.model;
            if (dataModel != null) {
                androidx.databinding.k_2<String> dataModelHintField = dataModel.label;
                if (dataModelHintField != null) {
                    dataModelHintField.j(d);
                }
            }
        }
    };
    /**
     * Bits: 1 hint changed, 2 error changed, 4 label changed, 8 item replaced, 16 full rebind. It
     * starts at -1 until the constructor's invalidateAll sets 16.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;

    public ItemStatusBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private ItemStatusBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] binds) {
        // binds[3] becomes the base's mainView (the value text); the 3 local field slots hold the
        // hint, error and label observables.
        super(_bindingComponent, _root, 3, (TextView) binds[3]);

        this.container = (ConstraintLayout) binds[0];
        this.container.setTag(null);
        this.divider = (View) binds[1];
        this.divider.setTag(null);
        this.title = (TextView) binds[2];
        this.title.setTag(null);

        ((TextView) this.mainView).setTag(null);

        _root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. It marks bit 8, under which the plain item properties, the
        // handler and the table style are reread.
        if (1 == variableId) {
            this.model = (KeyValueItem) variable;
            synchronized (this) {
                dirtyFlags |= 8;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 16. That bit is part of every mask in executeBindings
            // and is the only bit that leads to textAttrChanged being passed.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        KeyValueItem dataModel = (KeyValueItem) this.model;
        int titleVisibility = 0;
        String dataModelTitleFieldT;
        ItemStatusBinding.ItemClickHandler oClickListenerHandler;
        String oContentDescription;
        int oTableInfoTextStyleSpacing;
        FontSpec oTableInfoTextStyle;
        int dividerVisibility;
        int oTableInfoElevation;
        String dataModelHintFieldT;
        FontSpec oTableTitleStyle;

        if ((dirtyFlags & 31) != 0) {
            // 25 means the hint changed, the item was replaced or a full rebind is pending. A null
            // hint hides the title with GONE; otherwise titleVisibility stays 0 (VISIBLE).
            long titleDirtyFlags = dirtyFlags & 25;
            boolean hasError = true;

            if (titleDirtyFlags != 0) {
                androidx.databinding.k_2<String> dataModelTitleField = null;
                if (dataModel != null) {
                    // read dataModel.titleField
                    dataModelTitleField = dataModel.hint;
                }
                // Re-registers local field 0 on the current item's hint field; with a null item or
                // hint field, the registration is dropped.
                updateRegistration(0, dataModelTitleField);

                if (dataModelTitleField != null) {
                    // read dataModel.titleField.t
                    dataModelTitleFieldT = (String) dataModelTitleField.t;
                } else {
                    dataModelTitleFieldT = null;
                }

                boolean isTitleVisible = dataModelTitleFieldT != null;
                if (titleDirtyFlags != 0) {
                    dirtyFlags |= isTitleVisible ? 64 : 32;
                }
                if (!isTitleVisible) {
                    titleVisibility = View.GONE;
                }
            } else {
                dataModelTitleFieldT = null;
            }

            // 24 means the item was replaced or a full rebind is pending: the handler, error
            // message, value font and table style are reread. A missing table or style gives
            // spacing 0, elevation 0 and no title font.
            if ((dirtyFlags & 24) != 0) {
                TableModel oTableInfo;
                if (dataModel != null) {
                    oClickListenerHandler = handler;
                    if (oClickListenerHandler == null) {
                        oClickListenerHandler = new ItemStatusBinding.ItemClickHandler();
                        handler = oClickListenerHandler;
                    }
                    oClickListenerHandler.value = dataModel;
                    oContentDescription = dataModel.getRequiredErrorMessage();
                    oTableInfoTextStyle = dataModel.getValueFontSpec();
                    oTableInfo = dataModel.table;
                } else {
                    oTableInfo = null;
                    oClickListenerHandler = null;
                    oContentDescription = null;
                    oTableInfoTextStyle = null;
                }

                ContentStyle oTableInfoStyle = oTableInfo != null ? oTableInfo.getStyle() : null;

                if (oTableInfoStyle != null) {
                    oTableInfoElevation = oTableInfoStyle.getElevation();
                    oTableTitleStyle = oTableInfoStyle.getTitleTextStyle();
                    // The spacing from spacingFor(3) is cut to an int before it is applied to the
                    // container.
                    oTableInfoTextStyleSpacing = (int) oTableInfoStyle.getSpacing().spacingFor(3);
                } else {
                    oTableInfoTextStyleSpacing = 0;
                    oTableInfoElevation = 0;
                    oTableTitleStyle = null;
                }
            } else {
                oClickListenerHandler = null;
                oContentDescription = null;
                oTableInfoTextStyle = null;
                oTableInfoTextStyleSpacing = 0;
                oTableInfoElevation = 0;
                oTableTitleStyle = null;
            }

            // 26 means the error changed, the item was replaced or a full rebind is pending.
            // hasError starts true and turns false when the item, its error field or that field's
            // value is null. With an error the divider is VISIBLE (0), otherwise GONE. Example:
            // error value set → hasError stays true → bit 256 recorded → divider shown.
            long errorDirtyFlags = dirtyFlags & 26;
            if (errorDirtyFlags != 0) {
                androidx.databinding.k_2<TableItemError> dataModelErrorField = null;
                if (dataModel != null) {
                    // read dataModel.errorField
                    dataModelErrorField = dataModel.error;
                }
                updateRegistration(1, dataModelErrorField);

                if ((dataModelErrorField != null ? (TableItemError) dataModelErrorField.t : null) == null) {
                    hasError = false;
                }
                if (errorDirtyFlags != 0) {
                    dirtyFlags |= hasError ? 256 : 128;
                }

                dividerVisibility = hasError ? 0 : View.GONE;
            } else {
                dividerVisibility = 0;
            }

            // 28 means the label changed, the item was replaced or a full rebind is pending; the
            // label value becomes the text of mainView.
            if ((dirtyFlags & 28) != 0) {
                androidx.databinding.k_2<String> dataModelHintField = null;
                if (dataModel != null) {
                    // read dataModel.hintField
                    dataModelHintField = dataModel.label;
                }
                updateRegistration(2, dataModelHintField);

                if (dataModelHintField != null) {
                    // read dataModel.hintField.t
                    dataModelHintFieldT = (String) dataModelHintField.t;
                } else {
                    dataModelHintFieldT = null;
                }
            } else {
                dataModelHintFieldT = null;
            }
        } else {
            oTableTitleStyle = null;
            oClickListenerHandler = null;
            dataModelTitleFieldT = null;
            dividerVisibility = 0;
            titleVisibility = 0;
            oTableInfoElevation = 0;
            oContentDescription = null;
            oTableInfoTextStyle = null;
            oTableInfoTextStyleSpacing = 0;
            dataModelHintFieldT = null;
        }

        // Style, spacing and the click listener are pushed only when the item was replaced or a
        // full rebind is pending; a change to the label field alone leaves them as they are.
        if ((dirtyFlags & 24) != 0) {
            LayoutBindingAdapters.setSpacing(oTableInfoTextStyleSpacing, this.container);
            BindingPropertiesKt.applyTextStyle(this.title, oTableTitleStyle);
            BindingPropertiesKt.applyTextStyle((TextView) this.mainView, oTableInfoTextStyle);
            BindingPropertiesKt.setClickListener((TextView) this.mainView, oClickListenerHandler);

            // setElevation needs API 21, so older builds skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.container.setElevation(oTableInfoElevation);
            }

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The divider's content description carries the item's required-error message.
                this.divider.setContentDescription(oContentDescription);
            }
        }

        if ((dirtyFlags & 26) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }

        // Example: only the hint field fires (bit 1). Because 1 & 25 is non-zero, the title text
        // and visibility are set, while the divider, styles and value text are skipped.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.title, dataModelTitleFieldT);
            this.title.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText((TextView) this.mainView, dataModelHintFieldT);
        }

        // textAttrChanged is passed for mainView only on a full rebind (bit 16), so it is handed
        // over on the first pass and not when the item changes later.
        if ((dirtyFlags & 16) != 0) {
            t0.h_2.c((TextView) this.mainView, null, textAttrChanged);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field 0 (hint) to bit 1, field 1 (error) to bit 2 and field 2 (label) to bit
        // 4. Only fieldId 0 marks a bit and returns true, which lets the base request a rebind;
        // anything else returns false.
        switch (localFieldId) {
            case 0 : {
                androidx.databinding.k_2<?> dataModelTitleField = (androidx.databinding.k_2<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                androidx.databinding.k_2<?> dataModelErrorField = (androidx.databinding.k_2<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                androidx.databinding.k_2<?> dataModelHintField = (androidx.databinding.k_2<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Click listener on the value text that forwards clicks to the item's onClick; executeBindings
     * sets value before the listener is attached.
     */
    public static final class ItemClickHandler implements View.OnClickListener {

        public KeyValueItem value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }

    }

}
