/*
 * Binds an editable key-value row: a label, an input field, a divider and a root layout styled
 * from the row's table. Four fields of the row map to dirty bits: hint to 1, error to 2, enabled
 * to 4 and label to 8. setVariable sets bit 16 and invalidateAll sets bit 32. executeBindings
 * reads the mask under the lock, re-registers each field whose bits are set, computes values and
 * updates only the matching views. On a full pass it also attaches textCallback, so typing is
 * written back into the row's label field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;

import app.layout.LayoutBindingAdapters;
import app.profile.items.EditKeyValueRow;
import app.table.ContentStyle;
import app.table.TableItemError;
import app.table.TableItem;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;

public final class TextInputBinding extends TextInputBindingBase {
    // Writes the edited text back into the item's label field.
    public androidx.databinding.h_2 textCallback = new androidx.databinding.h_2() {
        @Override
        public final void a() {
            // Reads the input field's current text and stores it in the row's label; nothing is
            // written when no row is bound or the row has no label field.
            String s = t0.h_2.a(TextInputBinding.this.editText);
            TableItem tableitem = TextInputBinding.this.item;
            if (tableitem != null) {
                androidx.databinding.k_2<String> observablestring = tableitem.label;
                if (observablestring != null)
                    observablestring.j(s);
            }
        }
    };
    /**
     * Starts at -1 until the first pass. Bits 64/128 and 256/512 are only ORed into the local copy
     * in executeBindings and never reach this field.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final TextView labelView;

    public TextInputBinding(androidx.databinding.DataBindingComponent deviceconfig, View view) {
        this(deviceconfig, view, ViewDataBinding.mapBindings(deviceconfig, view, 4, null, null));
    }

    // Views are mapped once and handed to the base binding.
    private TextInputBinding(androidx.databinding.DataBindingComponent deviceconfig, View view, Object[] bindings) {
        super(deviceconfig, view, (EditText) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        divider = (View) bindings[1];
        divider.setTag(null);
        labelView = (TextView) bindings[2];
        labelView.setTag(null);
        editText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l10;
        synchronized (this) {
            l10 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditKeyValueRow edittextitem = item;
        int labelVisibility = 0;
        String title;
        String contentDescription;
        String hint;
        int elevation;
        int highlightColor;
        FontSpec textFont;
        int hintColor;
        int dividerVisibility;
        boolean enabled;
        FontSpec labelFont;
        String value;
        int backgroundColor;
        if ((0x3fL & l10) != 0L) {
            // 0x31 is the hint field, row or invalidate bit.
            long titleFlags = 0x31L & l10;
            int hasError = 1;
            if (titleFlags != 0L) {
                androidx.databinding.k_2 titleField;
                if (edittextitem != null) {
                    titleField = edittextitem.hint;
                } else {
                    titleField = null;
                }
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (String) titleField.t;
                } else {
                    title = null;
                }
                int hasTitle;
                if (title != null) {
                    hasTitle = 1;
                } else {
                    hasTitle = 0;
                }
                if (titleFlags != 0L) {
                    // These bits only record which branch was taken in the local copy. Every later
                    // mask stays within 0x3f, so they do not change which views update.
                    l10 |= hasTitle != 0 ? 128L : 64L;
                }
                if (hasTitle == 0) {
                    // 8 is View.GONE, so with no hint text the label is removed from the layout.
                    // Otherwise labelVisibility keeps its initial 0, View.VISIBLE.
                    labelVisibility = 8;
                }
            } else {
                title = null;
            }
            long errorFlags = 0x32L & l10;
            if (errorFlags != 0L) {
                androidx.databinding.k_2 errorField;
                if (edittextitem != null) {
                    errorField = edittextitem.error;
                } else {
                    errorField = null;
                }
                updateRegistration(1, errorField);
                // The divider shows only while the error field holds a value. For example, a set
                // error gives dividerVisibility 0, and a cleared error gives 8.
                if ((errorField != null ? (TableItemError) errorField.t : null) == null) {
                    hasError = 0;
                }
                if (errorFlags != 0L) {
                    l10 |= hasError != 0 ? 512L : 256L;
                }
                if (hasError == 0) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                dividerVisibility = 0;
            }
            // 0x30 is the row or invalidate bit only. The style-derived values are not observed,
            // so they refresh only with a new row or invalidateAll.
            if ((l10 & 0x30L) != 0L) {
                TableModel tableModel;
                if (edittextitem != null) {
                    // The required-error message becomes the divider's content description. The
                    // hint is read here without registering, so a later change of the hint field
                    // updates the label text but not the input's hint until bit 16 or 32 is set.
                    contentDescription = edittextitem.getRequiredErrorMessage();
                    hint = edittextitem.hint.get();
                    tableModel = edittextitem.table;
                } else {
                    contentDescription = null;
                    hint = null;
                    tableModel = null;
                }
                ContentStyle style;
                if (tableModel != null) {
                    style = tableModel.getStyle();
                } else {
                    style = null;
                }
                FontSpec hintFont;
                if (style != null) {
                    // The style's span count is used as the root's elevation.
                    elevation = style.getSpanCount();
                    hintFont = style.getHintTextStyle();
                    highlightColor = style.getHighlightColor();
                    labelFont = style.getTitleTextStyle();
                    backgroundColor = style.getBackgroundColor();
                    textFont = style.getBodyTextStyle();
                } else {
                    textFont = null;
                    hintFont = null;
                    highlightColor = 0;
                    elevation = 0;
                    labelFont = null;
                    backgroundColor = 0;
                }
                // The hint colour comes from the hint font and is 0 when there is none.
                hintColor = hintFont != null ? hintFont.color : 0;
            } else {
                contentDescription = null;
                hint = null;
                textFont = null;
                hintColor = 0;
                highlightColor = 0;
                elevation = 0;
                labelFont = null;
                backgroundColor = 0;
            }
            if ((0x34L & l10) != 0L) {
                androidx.databinding.j_2 enabledField;
                if (edittextitem != null) {
                    enabledField = edittextitem.enabled;
                } else {
                    enabledField = null;
                }
                updateRegistration(2, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.t;
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            if ((l10 & 0x38L) != 0L) {
                androidx.databinding.k_2 labelField;
                if (edittextitem != null) {
                    labelField = edittextitem.label;
                } else {
                    labelField = null;
                }
                updateRegistration(3, labelField);
                if (labelField != null) {
                    value = (String) labelField.t;
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
        } else {
            labelFont = null;
            elevation = 0;
            contentDescription = null;
            labelVisibility = 0;
            backgroundColor = 0;
            dividerVisibility = 0;
            hintColor = 0;
            highlightColor = 0;
            hint = null;
            title = null;
            enabled = false;
            textFont = null;
            value = null;
        }
        if ((0x30L & l10) != 0L) {
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, rootLayout);
            BindingPropertiesKt.applyTextStyle(labelView, labelFont);
            editText.setHint(hint);
            BindingPropertiesKt.applyTextStyle(editText, textFont);
            editText.setHintTextColor(hintColor);
            BindingPropertiesKt.setEditTextHighlight(editText, highlightColor);
            // setElevation needs API 21, so older SDKs skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                rootLayout.setElevation(elevation);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                divider.setContentDescription(contentDescription);
            }
        }
        if ((0x32L & l10) != 0L) {
            divider.setVisibility(dividerVisibility);
        }
        if ((0x31L & l10) != 0L) {
            t0.h_2.b(labelView, title);
            labelView.setVisibility(labelVisibility);
        }
        if ((0x38L & l10) != 0L) {
            t0.h_2.b(editText, value);
        }
        if ((0x34L & l10) != 0L) {
            editText.setEnabled(enabled);
        }
        if ((l10 & 0x20L) != 0L) {
            // Bit 32 comes only from invalidateAll, so the text listener is attached on a full
            // invalidation rather than on every rebind.
            t0.h_2.c(editText, null, textCallback);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        // Local ids 0 to 3 (hint, error, enabled, label) set bits 1, 2, 4 and 8 for property id 0.
        // Any other id returns false without a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    androidx.databinding.k_2 observablestring = (androidx.databinding.k_2) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            flag = true;
                        }
                    }
                    return flag;
                }
                androidx.databinding.j_2 observableflag = (androidx.databinding.j_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        flag = true;
                    }
                }
                return flag;
            }
            androidx.databinding.k_2 observabletype = (androidx.databinding.k_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    flag = true;
                }
            }
            return flag;
        }
        androidx.databinding.k_2 observablestring = (androidx.databinding.k_2) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag = true;
        // Only variable id 1, the row, is accepted. It sets bit 16, which is in every group mask
        // except 0x20, so every value is recomputed but the listener is not reattached.
        if (1 == i) {
            item = (EditKeyValueRow) obj;
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else
            flag = false;

        return flag;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask tested, so this forces a full pass that also attaches the
            // text listener.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
}
