/*
 * Binds an EditTagsRow to a form row with a title, an editable text field, an icon button and an
 * error footer, and writes typed text back into the row. Three ObservableFields on the row are
 * observed: hint drives the title, error drives the footer's visibility and label holds the
 * field's text. The dirty bits are 0x1 hint, 0x2 error, 0x4 text, 0x8 new row and 0x10 full
 * refresh; each group of views tests a mask that combines its own field bit with 0x18. Clicks on
 * the icon and the field go through one reusable ClickListener, and edits flow back through
 * textWatcher.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.profile.items.EditTagsRow;
import app.table.ContentStyle;
import app.table.TableItem;
import app.table.TableItemError;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.ui.BindingPropertiesKt;
import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchInputBinding extends CardBinding  {

    /**
     * Created lazily on the first bind that has a row and reused afterwards; only its value is
     * replaced when a new row is set.
     */
    public ClickListener clickListener;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public SearchInputBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root layout, 1 footer, 2 title, 3 text field, 4 icon; there are no includes or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (EditText) bindings[3], (View) bindings[1], (TextView) bindings[2]);
        ((ImageView) this.imageView).setTag(null);
        ((EditText) this.bodyView).setTag(null);

        ((View) this.footerView).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        ((TextView) this.titleView).setTag(null);

        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces pending bits; it is part of every mask in executeBindings and is
                // also the only bit that installs textWatcher.
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no nested bindings, so only this binding's own flags decide.
        synchronized(this) {
                if(dirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the row: it is stored as cardData, bit 0x8 is set and a rebind is requested
        // right here.
        if (1 == variableId) {
            this.cardData = (EditTagsRow) variable;
            synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 hint, 1 error, 2 text.
        switch (localFieldId) {
            case 0 :
                return onChangeCardDataLabelObservable((ObservableField) object, fieldId);
            case 1 :
                return onChangeCardDataErrorObservable((ObservableField) object, fieldId);
            case 2 :
                return onChangeCardDataTextObservable((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardDataLabelObservable(ObservableField CardDataLabelObservable, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; it sets the
        // matching bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardDataErrorObservable(ObservableField CardDataErrorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardDataTextObservable(ObservableField CardDataTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock; edits made while binding
        // set new bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditTagsRow cardData = (EditTagsRow) this.cardData;
        int cardDataErrorVisibility = 0;
        java.lang.String cardDataLabel2 = null;
        java.lang.String cardDataDescription = null;
        ObservableField cardDataLabelObservable = null;
        ContentStyle cardDataTableModelStyle = null;
        java.lang.String tagsLabelValue = null;
        ClickListener cardDataClickListener = null;
        Icon cardDataIcon = null;
        int cardDataTableModelStyleSpanCount = 0;
        FontSpec cardDataTableModelStyleBodyTextStyle = null;
        int cardDataTableModelStyleHighlight = 0;
        TableModel cardDataTableModel = null;
        ObservableField cardDataTextObservable = null;
        boolean cardDataLabelObservableGetNotNull = false;
        FontSpec cardDataTableModelStyleTitleTextStyle = null;
        boolean cardDataErrorObservableGetNotNull = false;
        TableItemError cardDataErrorObservableGet = null;
        java.lang.String cardDataLabelObservableGet = null;
        int cardDataTableModelStyleLayoutId = 0;
        ObservableField cardDataErrorObservable = null;
        java.lang.String cardDataTextObservableGet = null;

                // Each value is read only when its bits are set, and unread values keep their
                // null, 0 or false defaults; the view updates below test the same masks, so those
                // defaults are never applied.
                if ((dirtyFlags & 0x1fL) != 0) {
                        if ((dirtyFlags & 0x19L) != 0) {
                                if(cardData != null) {
                            // read cardData.labelObservable
                            cardDataLabelObservable = cardData.hint;
                        }

                // Points slot 0 at the current row's hint field; a null row or a null field stops
                // observing.
                updateRegistration(0, cardDataLabelObservable);


                                if(cardDataLabelObservable != null) {
                                    // read cardData.labelObservable.get
                                    cardDataLabelObservableGet = (String) cardDataLabelObservable.get();
                                }


                                // A null hint hides the title view, and any non-null hint shows
                                // it.
                                if(cardDataLabelObservableGet != null) {
                                    cardDataLabelObservableGetNotNull = true;
                                }
                        }


                        // Values that are not observable refresh only on a new row or a full
                        // refresh (0x18).
                        if ((dirtyFlags & 0x18L) != 0) {
                                if(cardData != null) {
                            // The listener object is reused, and pointing its value at the new row
                            // keeps one instance attached across rebinds.
                            if (this.clickListener == null) {
                                this.clickListener = new ClickListener();
                            }
                            cardDataClickListener = this.clickListener;
                            cardDataClickListener.value = cardData;
                            // read cardData.getDescription
                            cardDataDescription = cardData.getRequiredErrorMessage();
                            // read cardData.label2
                            cardDataLabel2 = cardData.label2;
                            // read cardData.tagsLabel
                            tagsLabelValue = (String) cardData.tagsLabel.getValue();
                            // The icon is fixed for this row type.
                            cardDataIcon = Icon.DROP_RIGHT_ARROW;
                            // read cardData.tableModel
                            cardDataTableModel = cardData.table;
                        }


                                // Without a table model or a style, the colours stay 0 and the
                                // fonts stay null.
                                if(cardDataTableModel != null) {
                            // read cardData.tableModel.getStyle
                            cardDataTableModelStyle = cardDataTableModel.getStyle();
                        }


                                if(cardDataTableModelStyle != null) {
                            // read cardData.tableModel.getStyle.getSpanCount
                            cardDataTableModelStyleSpanCount = cardDataTableModelStyle.getSpanCount();
                            // read cardData.tableModel.getStyle.getHighlight
                            cardDataTableModelStyleHighlight = cardDataTableModelStyle.getHighlight();
                            // read cardData.tableModel.getStyle.getTitleTextStyle
                            cardDataTableModelStyleTitleTextStyle = cardDataTableModelStyle.getTitleTextStyle();
                            // read cardData.tableModel.getStyle.getLayoutId
                            cardDataTableModelStyleLayoutId = cardDataTableModelStyle.getBackgroundColor();
                            // read cardData.tableModel.getStyle.getBodyTextStyle
                            cardDataTableModelStyleBodyTextStyle = cardDataTableModelStyle.getBodyTextStyle();
                        }
                }

                        if ((dirtyFlags & 0x1aL) != 0) {
                                if(cardData != null) {
                            // read cardData.errorObservable
                            cardDataErrorObservable = cardData.error;
                        }


                        // Slot 1 follows the current error field, so setting or clearing an error
                        // triggers 0x2.
                        updateRegistration(1, cardDataErrorObservable);

                                if(cardDataErrorObservable != null) {
                                        // read cardData.errorObservable.get
                                        cardDataErrorObservableGet = (TableItemError) cardDataErrorObservable.get();
                                }


                                if(cardDataErrorObservableGet != null) {
                                    cardDataErrorObservableGetNotNull = true;
                                }
                                else {
                                    cardDataErrorObservableGetNotNull = false;
                                }
                                if((dirtyFlags & 0x1aL) != 0) {
                                    if(cardDataErrorObservableGetNotNull) {
                                            dirtyFlags |= 0x40L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20L;
                                    }
                                }


                                // the error line only shows while an error is set
                                cardDataErrorVisibility = cardDataErrorObservableGetNotNull ? View.VISIBLE : View.GONE;
                        }

                        if ((dirtyFlags & 0x1cL) != 0) {
                                if(cardData != null) {
                            // read cardData.textObservable
                            cardDataTextObservable = cardData.label;
                        }

                        // Slot 2 follows the row's label field, which textWatcher also writes to.
                        updateRegistration(2, cardDataTextObservable);

                                if(cardDataTextObservable != null) {
                                        // read cardData.textObservable.get
                                        cardDataTextObservableGet = (String) cardDataTextObservable.get();
                                }
                        }
        }

        if ((dirtyFlags & 0x18L) != 0) {
                // setContentDescription needs API level 4.
                if(ViewDataBinding.getBuildSdkInt() >= 4) {
                        ((ImageView) this.imageView).setContentDescription(tagsLabelValue);
                        ((View) this.footerView).setContentDescription(cardDataDescription);
                }
                // With no row, the click listener passed here is null.
                BindingPropertiesKt.setClickListener((ImageView) this.imageView, cardDataClickListener);
                BindingPropertiesKt.bindIconDrawable((ImageView) this.imageView, cardDataIcon, null, null);
                ((EditText) this.bodyView).setHint(cardDataLabel2);

                BindingPropertiesKt.setClickListener((EditText) this.bodyView, cardDataClickListener);
                BindingPropertiesKt.applyTextStyle((EditText) this.bodyView, cardDataTableModelStyleBodyTextStyle);
                BindingPropertiesKt.setEditTextHighlight((EditText) this.bodyView, cardDataTableModelStyleHighlight);
                LayoutBindingAdapters.setBackgroundColor(cardDataTableModelStyleLayoutId, this.rootLayout);
                BindingPropertiesKt.applyTextStyle((TextView) this.titleView, cardDataTableModelStyleTitleTextStyle);
            // setElevation exists only from API 21, hence the guard.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.rootLayout.setElevation(cardDataTableModelStyleSpanCount);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                    // TextViewBindingAdapter.setText skips the update when the text is unchanged,
                    // so text that came from the field through textWatcher is not written back and
                    // the cursor stays put.
                    TextViewBindingAdapter.setText((EditText) this.bodyView, cardDataTextObservableGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                    // Runs only on a full refresh (0x10) and hands textWatcher over once; a new
                    // row needs no new watcher because the watcher reads cardData when it fires.
                    t0.h_2.c((EditText) this.bodyView, null, this.textWatcher);
        }
        // Example: setting an error object shows the footer, and setting it back to null hides the
        // footer on the next pass.
        if ((dirtyFlags & 0x1aL) != 0) {
                    ((View) this.footerView).setVisibility(cardDataErrorVisibility);
        }
        // The title's text and visibility both follow the hint field.
        if ((dirtyFlags & 0x19L) != 0) {
                    TextViewBindingAdapter.setText((TextView) this.titleView, cardDataLabelObservableGet);
                    BindingPropertiesKt.setVisible((TextView) this.titleView, cardDataLabelObservableGetNotNull);
        }
    }
    /**
     * Shared click handler for the icon and the text field; value must be set before a click
     * arrives, and executeBindings sets it whenever it attaches the listener.
     */
    public static final class ClickListener implements View.OnClickListener {
        public EditTagsRow value;

                @Override
                public final void onClick(View arg0) {
                    EditTagsRow value = this.value;
                    // a custom click handler wins over the table model's default handling
                    kotlin.Unit result = null;
                    // The row's own onClick handles the click alone when it is non-null; result
                    // stays null only when it is missing.
                    final kotlin.jvm.functions.Function1<View, kotlin.Unit> onClick = value.onClick;
                    if (onClick != null) {
                        onClick.invoke(arg0);
                        result = kotlin.Unit.INSTANCE;
                    }
                    if(result == null) {
                        // Fallback path: the row's table model handles the click, given the row
                        // and the clicked view.
                        value.table.bindItem(value, arg0, false);
                    }
                }
    }
    /**
     * Called on each edit once executeBindings has installed it under 0x10; writing label fires
     * onChangeCardDataTextObservable, so bit 0x4 schedules the text rebind.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener()     {
        @Override
        public final void onChange() {
            // Set the text in the row (2-way binding)
            String text = TextViewBindingAdapter.getTextString((EditText) SearchInputBinding.this.bodyView);
            TableItem row = (EditTagsRow) SearchInputBinding.this.cardData;
            // With no row or no label field, the edit is dropped.
            if (row != null) {
                ObservableField<String> textObservable = row.label;
                if (textObservable != null) {
                    textObservable.set(text);
                }
            }
        }
    };
}
