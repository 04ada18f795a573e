/*
 * Binds a MetaField and a style resolver to an icon-and-text row. Variable 1 (itemModel) sets bit
 * 1, variable 6 (cardBase) sets bit 2 and invalidateAll sets bit 4. executeBindings then refreshes
 * only the views whose inputs changed: the icon on any bit, the text and row visibility on bits 1
 * or 4, and the text font on bits 2 or 4.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.bridge.MetaField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.card.CardBase;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class ItemDetailBinding extends ImageViewBindingBase {

    /**
     * Pending-work bits as listed for setVariable; -1 until the constructor's invalidateAll
     * replaces it with 4.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;

    public ItemDetailBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
    }

    private ItemDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] binds) {
        // binds[1] becomes the base's imageView; binds[0] is the row container and binds[2] the
        // text.
        super(_bindingComponent, _root, (ImageView) binds[1]);

        this.imageView.setTag((Object) null);

        this.container = (ConstraintLayout) binds[0];
        this.container.setTag(null);

        this.title = (TextView) binds[2];
        this.title.setTag(null);

        _root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Accepts ids 1 and 6 only. Each stores its value, marks its own bit and requests a rebind;
     * any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.itemModel = (MetaField) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.cardBase = (CardBase) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during the pass get a
        // pass of their own.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MetaField metaField = this.itemModel;
        StyleResolver cardBase = this.cardBase;

        String oMetaFieldText = null;
        FontSpec cardBaseMetaFont = null;
        int cardBaseIconColor = 0;
        Icon metaFieldFieldKind = null;
        boolean isVisible = false;

        // The icon depends on both variables, so its inputs are read for any pending bit. A null
        // model gives a null kind, and a null resolver gives icon color 0.
        if ((dirtyFlags & 7) != 0) {

            // read itemModel.fieldKind
            metaFieldFieldKind = (metaField != null) ? metaField.getFieldKind() : null;

            // read cardBase.iconColor
            cardBaseIconColor = cardBase != null ? cardBase.resolveColor(StyleKey.ICON_COLOR) : 0;

            if ((dirtyFlags & 5) != 0) {

                if (metaField != null) {
                    // read itemModel.text
                    oMetaFieldText = metaField.getText();
                }

                // The row is shown only when the model has text; a null model or null text hides
                // the whole container.
                isVisible = oMetaFieldText != null;
            }

            if ((dirtyFlags & 6) != 0) {
                // read cardBase.metaFont
                if (cardBase != null) {
                    cardBaseMetaFont = cardBase.getMetaFont();
                }
            }
        }

        // Example: setting only cardBase (bit 2) rebinds the icon with the current fieldKind and
        // the new color and reapplies the font. Text and visibility stay untouched because 2 & 5
        // is 0.
        if ((dirtyFlags & 7) != 0) {
            BindingPropertiesKt.bindIconDrawable(this.imageView, metaFieldFieldKind, null, cardBaseIconColor);
        }

        if ((dirtyFlags & 5) != 0) {
            BindingPropertiesKt.setVisible(this.container, isVisible);
            TextViewBindingAdapter.setText(this.title, oMetaFieldText);
        }

        if ((dirtyFlags & 6) != 0) {
            BindingPropertiesKt.applyTextStyle(this.title, cardBaseMetaFont);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered; all updates arrive through setVariable or
        // invalidateAll.
        return false;
    }

}
