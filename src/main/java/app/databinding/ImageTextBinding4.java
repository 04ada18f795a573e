/*
 * Binds one ValueMenuItem row: a label, a value text and an arrow icon, styled from the item's
 * table. Tapping the row or the icon sends the item back to its table. setVariable and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * those bits and updates only the views whose inputs changed. Each listener object is created once
 * and reused, and each rebind points it at the current item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.layout.LayoutBindingAdapters;
import app.profile.items.ValueMenuItem;
import app.strings.TextKey;
import app.strings.Translator;
import app.table.ContentStyle;
import app.table.TableItem;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.ui.BindingPropertiesKt;

public final class ImageTextBinding4 extends AbstractBinding {

    public ImageTextClickListener mItemOnClickAndroidViewViewOnClickListener;
    public final ConstraintLayout mboundView0;

    public ImageTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the four views of this layout into an array. The private
        // constructor then casts each entry to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ImageTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here matches the two observation slots, 0 and 1, that executeBindings
        // registers and onFieldChange handles.
        super(bindingComponent, root, 2, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.secondView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstView.setTag(null);
        ((TextView) this.thirdView).setTag(null);
        // Tagging the root with this binding under the dataBinding id lets code that holds only
        // the view find its binding.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is the rebind-all bit. Every mask that executeBindings tests (0xf, 0xc, 0xd,
            // 0xe) contains it, so each branch runs; for example, 0x8 & 0xd = 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the item, is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            this.item = (ValueMenuItem) variable;
            synchronized(this) {
                // 0x4 is in the 0xc, 0xd and 0xe masks, so a new item refreshes the style, the
                // label and the value.
                mDirtyFlags |= 0x4L;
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
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData ValueValue = (LiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.databinding.k_2 ValueHint = (androidx.databinding.k_2) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ValueMenuItem Item = (ValueMenuItem) this.item;
        int itemContentStyleMargin = 0;
        Icon itemIcon = null;
        String itemContentDescription = null;
        ImageTextClickListener itemOnClick = null;
        FontSpec ItemContentStyleTitleTextStyle = null;
        int itemContentStyleElevation = 0;
        FontSpec ItemContentStyleBodyTextStyle = null;
        String itemHint = null;
        String ValueValueGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Icon, content description, click target and style depend only on the item itself, so
            // they are recomputed only for bit 0x4 or the rebind-all bit.
            if ((dirtyFlags & 0xcL) != 0) {
                TableModel itemTable = null;
                if (Item != null) {
                    itemIcon = Icon.DROP_RIGHT_ARROW;
                    itemTable = Item.table;
                    // The content description comes from the table's translator. If the translator
                    // has no entry for the key, the Android string resource generic_open_detail is
                    // used instead.
                    Translator translator = itemTable.context.getTranslator();
                    TextKey GenericOpenDetail = TextKey.OK;
                    itemContentDescription = translator.lookup("contentDescriptions.genericOpenDetail");
                    if (itemContentDescription == null) {
                        itemContentDescription = Item.table.context.getRootContext().services.app.context
                                .getString(com.renmetix.afklmeventapp.R.string.generic_open_detail);
                    }
                    itemOnClick = mItemOnClickAndroidViewViewOnClickListener;
                    if (itemOnClick == null) {
                        itemOnClick = new ImageTextClickListener();
                        mItemOnClickAndroidViewViewOnClickListener = itemOnClick;
                    }
                    itemOnClick.value = Item;
                }
                // With no item, the table is null, so margin and elevation stay 0 and both text
                // styles stay null; these defaults are still applied to the views below.
                ContentStyle itemContentStyle = (itemTable != null) ? itemTable.getStyle() : null;
                if (itemContentStyle != null) {
                    ItemContentStyleTitleTextStyle = itemContentStyle.getTitleTextStyle();
                    // The margin value applied to the root is taken from the style's getSpanCount
                    // result.
                    itemContentStyleMargin = itemContentStyle.getSpanCount();
                    ItemContentStyleBodyTextStyle = itemContentStyle.getBodyTextStyle();
                    itemContentStyleElevation = itemContentStyle.getElevation();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.k_2 ValueHint = (Item != null) ? Item.label : null;
                // Registering the current label again on each pass keeps slot 0 following
                // whichever item is bound now.
                updateRegistration(0, ValueHint);
                if (ValueHint != null) {
                    itemHint = (String) ValueHint.t;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> ValueValue = (Item != null) ? Item.value : null;
                // The value LiveData is observed in slot 1, so its updates come back through
                // onFieldChange with localFieldId 1.
                updateLiveDataRegistration(1, ValueValue);
                if (ValueValue != null) {
                    ValueValueGetValue = ValueValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Content description is set only when the build SDK is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((ImageView) this.secondView).setContentDescription(itemContentDescription);
            }
            BindingPropertiesKt.setClickListener((ImageView) this.secondView, itemOnClick);
            BindingPropertiesKt.bindIconDrawable((ImageView) this.secondView, itemIcon, null, null);
            LayoutBindingAdapters.setMargin(itemContentStyleMargin, this.mboundView0);
            BindingPropertiesKt.setClickListener(this.mboundView0, itemOnClick);
            BindingPropertiesKt.applyTextStyle((TextView) this.firstView, ItemContentStyleTitleTextStyle);
            BindingPropertiesKt.applyTextStyle((TextView) this.thirdView, ItemContentStyleBodyTextStyle);
            // setElevation exists only from API 21, so older builds keep their default elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView0.setElevation(itemContentStyleElevation);
            }
        }
        // The label and value texts use narrower masks, so a change to one of them rewrites only
        // its own TextView and does not restyle the row.
        if ((dirtyFlags & 0xdL) != 0) {
            t0.h_2.b((TextView) this.firstView, itemHint);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            t0.h_2.b((TextView) this.thirdView, ValueValueGetValue);
        }
    }

    /**
     * Click target shared by the row and the icon. executeBindings sets value to the bound item
     * before the listener is attached.
     */
    public static final class ImageTextClickListener implements View.OnClickListener {
        public ValueMenuItem value;

        @Override
        public final void onClick(View view) {
            TableItem item = this.value;
            // Passes the item, the tapped view and false to the table's bindItem.
            item.table.bindItem(item, view, false);
        }
    }

    /* dirty flags
        0x1L: item.hint
        0x2L: item.value
        0x4L: item
        0x8L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
