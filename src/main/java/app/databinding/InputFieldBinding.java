/*
 * Binds an EditKeyNumberValueRow to a titled text field with an error marker, pushing row values
 * into the views and sending typed text back into the row. Each of the row's four observables owns
 * a local field id and a dirty bit: hint 1, error 2, visible 4 and label 8. setVariable adds 16
 * and invalidateAll sets 32. executeBindings takes a snapshot of the bits, recomputes only the
 * values whose bits are set, re-registers those observables and writes to the views, while
 * TextChangeListener carries edits in the other direction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.h_2;
import androidx.databinding.j_2;
import androidx.databinding.k_2;

import app.profile.items.EditKeyNumberValueRow;
import app.table.ContentStyle;
import app.table.TableItemError;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.ui.BindingPropertiesKt;
import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InputFieldBinding extends TableBindingBase {
    public final View errorIndicator;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the EditText only on a full invalidation,
     * bit 32. It reads the current model at each callback, so one instance serves every row bound
     * later.
     */
    public TextChangeListener textChangeListener;
    // Bit flags of the observables and the variable that still need to be bound.
    public long dirtyFlags;

    public final class TextChangeListener implements h_2 {
        public TextChangeListener() {
        }

        @Override
        public final void a() {
            k_2<String> valueField;
            // Reads the field's current text; when a row is bound and its label observable exists,
            // the text is handed to that label through j, and with no row or no label the edit is
            // dropped.
            String text = TextViewBindingAdapter.getTextString((EditText) InputFieldBinding.this.mainView);
            EditKeyNumberValueRow bindingModel = (EditKeyNumberValueRow) InputFieldBinding.this.model;
            boolean hasValueField = false;
            boolean hasModel = (bindingModel != null ? 1 : 0) != 0;
            if (hasModel) {
                if (bindingModel != null) {
                    valueField = bindingModel.label;
                } else {
                    valueField = null;
                }
                if (valueField != null) {
                    hasValueField = true;
                }
                if (hasValueField) {
                    valueField.j(text);
                }
            }
        }
    }

    public InputFieldBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private InputFieldBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 3, the EditText, is passed up and read back everywhere as the inherited mainView.
        super(component, view, 4, (EditText) bindings[3]);
        this.textChangeListener = new TextChangeListener();
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorIndicator = (View) bindings[1];
        this.errorIndicator.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        ((EditText) this.mainView).setTag(null);
        // Tags the root view with this binding so the binding can be looked up from that view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Bit 32 alone is enough for a full bind: every mask in executeBindings includes it, and
        // it is the only bit that attaches the text listener.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 2) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId != 3) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            this.model = (EditKeyNumberValueRow) variable;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing the bits under the lock means a change that arrives mid-bind sets
        // fresh bits for a later pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditKeyNumberValueRow row = (EditKeyNumberValueRow) this.model;
        int titleVisibility = 0;
        String title;
        String contentDescription;
        String hint;
        int elevation;
        int highlightColor;
        FontSpec bodyTextStyle;
        int hintTextColor;
        int errorVisibility;
        boolean enabled;
        FontSpec titleTextStyle;
        String value;
        int backgroundColor;
        // 63 covers bits 1 to 32; with none of them set, every value keeps the empty default from
        // the else branch.
        if ((flags & 63) != 0) {
            // Example: after the error observable fires, flags is 2, so this mask (32 | 16 | 1)
            // misses and the title is neither reread nor rebound.
            long titleFlags = flags & 49;
            boolean hasError = true;
            if (titleFlags != 0) {
                k_2 titleField;
                if (row != null) {
                    titleField = row.hint;
                } else {
                    titleField = null;
                }
                // Points local field 0 at the current row's hint so its later changes mark bit 1;
                // a null row passes null and leaves nothing watched.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (String) titleField.t;
                } else {
                    title = null;
                }
                boolean hasTitle = title != null;
                if (titleFlags != 0) {
                    flags |= hasTitle ? 128L : 64L;
                }
                // 8 is View.GONE: a null title hides the title view, and otherwise it stays at 0,
                // View.VISIBLE.
                if (!hasTitle) {
                    titleVisibility = 8;
                }
            } else {
                title = null;
            }
            long errorFlags = flags & 50;
            if (errorFlags != 0) {
                k_2 errorField;
                if (row != null) {
                    errorField = row.error;
                } else {
                    errorField = null;
                }
                updateRegistration(1, errorField);
                // The marker shows only when the error observable holds a non-null TableItemError;
                // a missing row or error field counts as no error.
                if ((errorField != null ? (TableItemError) errorField.t : null) == null) {
                    hasError = false;
                }
                if (errorFlags != 0) {
                    flags |= hasError ? 512L : 256L;
                }
                if (!hasError) {
                    errorVisibility = 8;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
            }
            // Style and the error message are not observed, so they refresh only for a new row
            // (16) or a full bind (32). A null row, table or style falls back to null text styles
            // and zero colours and elevation.
            if ((flags & 48) != 0) {
                TableModel table;
                if (row != null) {
                    contentDescription = row.getRequiredErrorMessage();
                    hint = row.hint.get();
                    table = row.table;
                } else {
                    contentDescription = null;
                    hint = null;
                    table = null;
                }
                ContentStyle style;
                if (table != null) {
                    style = table.getStyle();
                } else {
                    style = null;
                }
                FontSpec hintTextStyle;
                if (style != null) {
                    elevation = style.getElevation();
                    hintTextStyle = style.getHintTextStyle();
                    highlightColor = style.getHighlightColor();
                    titleTextStyle = style.getTitleTextStyle();
                    backgroundColor = style.getBackgroundColor();
                    bodyTextStyle = style.getBodyTextStyle();
                } else {
                    bodyTextStyle = null;
                    hintTextStyle = null;
                    highlightColor = 0;
                    elevation = 0;
                    titleTextStyle = null;
                    backgroundColor = 0;
                }
                // Only the colour of the hint FontSpec is used, and a missing hint style gives
                // colour 0.
                hintTextColor = hintTextStyle != null ? hintTextStyle.color : 0;
            } else {
                contentDescription = null;
                hint = null;
                bodyTextStyle = null;
                hintTextColor = 0;
                highlightColor = 0;
                elevation = 0;
                titleTextStyle = null;
                backgroundColor = 0;
            }
            if ((flags & 52) != 0) {
                j_2 enabledField;
                if (row != null) {
                    enabledField = row.visible;
                } else {
                    enabledField = null;
                }
                // The row's visible observable is watched on field 2 and its value goes to
                // setEnabled; with no row the field is disabled.
                updateRegistration(2, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.t;
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            if ((flags & 56) != 0) {
                k_2 valueField;
                if (row != null) {
                    valueField = row.label;
                } else {
                    valueField = null;
                }
                updateRegistration(3, valueField);
                if (valueField != null) {
                    value = (String) valueField.t;
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
        } else {
            titleTextStyle = null;
            elevation = 0;
            contentDescription = null;
            titleVisibility = 0;
            backgroundColor = 0;
            errorVisibility = 0;
            hintTextColor = 0;
            highlightColor = 0;
            hint = null;
            title = null;
            enabled = false;
            bodyTextStyle = null;
            value = null;
        }
        // View writes use the same masks as the reads above, so each view is touched only when its
        // source changed.
        if ((flags & 48) != 0) {
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.rootLayout);
            BindingPropertiesKt.applyTextStyle(this.titleView, titleTextStyle);
            ((EditText) this.mainView).setHint(hint);
            BindingPropertiesKt.applyTextStyle((EditText) this.mainView, bodyTextStyle);
            ((EditText) this.mainView).setHintTextColor(hintTextColor);
            BindingPropertiesKt.setEditTextHighlight((EditText) this.mainView, highlightColor);
            // setElevation exists from API 21, so older devices skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setElevation(elevation);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.errorIndicator.setContentDescription(contentDescription);
            }
        }
        if ((flags & 50) != 0) {
            this.errorIndicator.setVisibility(errorVisibility);
        }
        if ((flags & 49) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((56 & flags) != 0) {
            TextViewBindingAdapter.setText((EditText) this.mainView, value);
        }
        if ((flags & 52) != 0) {
            ((EditText) this.mainView).setEnabled(enabled);
        }
        // Bit 32 comes only from construction or invalidateAll, so the listener is attached on the
        // first bind and on later full invalidations, never on a plain row swap.
        if ((flags & 32) != 0) {
            t0.h_2.c((EditText) this.mainView, null, this.textChangeListener);
        }
    }
}
