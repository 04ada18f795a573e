/*
 * Binds a survey cell to a layout with a container, a label, an action button and a close icon.
 * setVariable stores the item (id 1) or the close-button style (id 6) and sets a dirty bit;
 * executeBindings later reads and clears the bits and updates only the views those bits affect.
 * Bit 0x1 means the item changed, 0x2 the style changed, and 0x4 a full invalidation; masks such
 * as 0x5 and 0x6 combine one change with the full pass. A click on the action button comes back
 * through an ArticleCallback with id 1. The close icon uses a reusable listener that holds the
 * current item.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.ArticleCallback;
import app.forms.CloseButtonStyle;
import app.forms.SurveyCellItem;
import app.strings.TextKey;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.SpacingLevel;

public final class ActionButtonBinding2 extends NotificationGroupTableItem implements ArticleCallback.ArticleCallbackListener  {

    /**
     * Created by the first executeBindings that sees an item and kept after that; each later pass
     * only replaces its value, so the close icon keeps one listener instance across item changes.
     */
    public ActionButtonBinding2.ItemCloseClickListener itemCloseClickListener;
    /**
     * Callback with id 1 that routes the action button's click to onClick(View, int); it is
     * attached only on a full invalidation pass (bit 0x4).
     */
    public final ArticleCallback mListener1;

    public ActionButtonBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views by their layout binding indexes: 0 container, 1 label, 2
        // action button, 3 close icon, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActionButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After super stores the four views, their layout-assigned tags are cleared, and the root
        // is tagged with this binding so the binding can be found from the view.
        super(bindingComponent, root, (Button) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[0],
                (TextView) bindings[1]);
        ((Button) this.actionButton).setTag(null);
        ((ImageView) this.icon).setTag(null);
        ((ConstraintLayout) this.container).setTag(null);
        this.label.setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Must exist before invalidateAll, because the first executeBindings attaches it to the
        // button.
        mListener1 = new ArticleCallback(this, 1);
        // Sets only bit 0x4, replacing the field initializer's all-ones value, and schedules the
        // first full pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 full-pass bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
            requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the survey item; bit 0x1 makes the next pass refresh the label text, visibility,
        // close listener, descriptions and button label.
        if (1 == variableId) {
            this.item = (SurveyCellItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (6 == variableId) {
            this.closeButtonStyle = (CloseButtonStyle) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never needs handling.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SurveyCellItem surveyItem = (SurveyCellItem) item;
        CloseButtonStyle style = (CloseButtonStyle) closeButtonStyle;
        // 0x7 covers item, style and full pass. The label's styled text depends on both the item
        // text and the style's case flags, so it is recomputed when any of them is dirty.
        long itemOrStyleChanged = dirtyFlags & 0x7L;
        String buttonText;
        Icon closeIcon;
        FontSpec labelFont;
        float dimension5;
        float dimension3;
        float dimension6;
        String labelText;
        boolean bodyItalic;
        boolean bodyAllCaps;
        float dimension4;
        int textColor;
        int accentColor;
        String closeDescription;
        ActionButtonBinding2.ItemCloseClickListener clickListener;
        boolean labelVisible;
        boolean closeVisible;
        if (itemOrStyleChanged != 0) {
            if (surveyItem != null) {
                labelText = surveyItem.getText();
            } else {
                labelText = null;
            }
            if (style != null) {
                bodyItalic = style.isLowerCaseBody();
                bodyAllCaps = style.isBodyAllCaps();
            } else {
                bodyItalic = false;
                bodyAllCaps = false;
            }
            // Item-derived values are read only when the item or a full pass is dirty (0x5); with
            // a null item they fall back to null and false, and false is what setVisible then
            // receives for the icon and label.
            if ((dirtyFlags & 0x5L) != 0 && surveyItem != null) {
                labelVisible = surveyItem.isTextVisible();
                closeDescription = surveyItem.closeDescription;
                closeVisible = surveyItem.isCloseVisible();
                clickListener = itemCloseClickListener;
                if (clickListener == null) {
                    // Created once and reused; only its value is replaced, so the icon always
                    // dismisses the item that is currently bound.
                    clickListener = new ActionButtonBinding2.ItemCloseClickListener();
                    itemCloseClickListener = clickListener;
                }
                clickListener.value = surveyItem;
                // The button label comes from the item's translator under SURVEY_SHOW_BUTTON, not
                // from the item's own text.
                buttonText = surveyItem.components.getTranslator().translate(TextKey.SURVEY_SHOW_BUTTON);
            } else {
                buttonText = null;
                closeDescription = null;
                clickListener = null;
                labelVisible = false;
                closeVisible = false;
            }
            // Style-derived values are read only for a style change or a full pass (0x6); a null
            // style or a null padding yields zero colors and zero spacing.
            if ((dirtyFlags & 0x6L) != 0) {
                SpacingLevel padding;
                if (style != null) {
                    closeIcon = style.closeIcon;
                    padding = style.getPadding();
                    textColor = style.getLightTextColor();
                    accentColor = style.getAccentColor();
                    labelFont = style.getBodyFont();
                } else {
                    labelFont = null;
                    closeIcon = null;
                    padding = null;
                    textColor = 0;
                    accentColor = 0;
                }
                if (padding != null) {
                    // Four spacing levels are read here and passed to setPadding in the order 5,
                    // 3, 6, 4.
                    dimension4 = padding.spacingFor(4);
                    dimension5 = padding.spacingFor(5);
                    dimension3 = padding.spacingFor(3);
                    dimension6 = padding.spacingFor(6);
                } else {
                    dimension6 = 0.0F;
                    dimension4 = 0.0F;
                    dimension5 = 0.0F;
                    dimension3 = 0.0F;
                }
            } else {
                dimension6 = 0.0F;
                dimension4 = 0.0F;
                labelFont = null;
                dimension5 = 0.0F;
                closeIcon = null;
                textColor = 0;
                dimension3 = 0.0F;
                accentColor = 0;
            }
        } else {
            buttonText = null;
            dimension6 = 0.0F;
            dimension4 = 0.0F;
            labelFont = null;
            clickListener = null;
            dimension5 = 0.0F;
            closeIcon = null;
            textColor = 0;
            closeVisible = false;
            labelVisible = false;
            dimension3 = 0.0F;
            closeDescription = null;
            accentColor = 0;
            bodyAllCaps = false;
            bodyItalic = false;
            labelText = null;
        }
        // Example: after setVariable(6, style) alone, dirtyFlags is 0x2, so this block and the
        // label block run, while the 0x5 block below leaves the button text and icon visibility
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep the default
            // button background.
            if(getBuildSdkInt() >= 21) {
                ((Button) this.actionButton).setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
            ((Button) this.actionButton).setTextColor(textColor);
            BindingPropertiesKt.setIcon((ImageView) this.icon, closeIcon, null, accentColor);
            BindingPropertiesKt.setPadding((ConstraintLayout) this.container, dimension5, dimension3, dimension6, dimension4);
            BindingPropertiesKt.setFont(this.label, labelFont);
        }
        // Only a full pass attaches mListener1, because that callback object never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingPropertiesKt.setOnClick((Button) this.actionButton, mListener1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText((Button) this.actionButton, buttonText);
            BindingPropertiesKt.setOnClick((ImageView) this.icon, clickListener);
            BindingPropertiesKt.setVisible((ImageView) this.icon, closeVisible);
            BindingPropertiesKt.setVisible(this.label, labelVisible);
            if(getBuildSdkInt() >= 4) {
                ((ImageView) this.icon).setContentDescription(closeDescription);
            }
        }
        if (itemOrStyleChanged != 0) {
            BindingPropertiesKt.setStyledText(this.label, labelText, bodyAllCaps, bodyItalic);
        }
    }

    @Override
    public final void onClick(View arg0, int arg1) {
        // Reads the item at click time, so the click goes to the item bound last; with no item the
        // click is ignored. The callback id argument is unused because this binding has only one
        // callback.
        SurveyCellItem surveyItem = (SurveyCellItem) item;
        if (surveyItem != null) {
            surveyItem.onActionClick(arg0);
        }
    }

    /**
     * Reusable close-icon listener: executeBindings sets value before handing the listener to the
     * icon, and onClick forwards the view to that item's onDismissClick.
     */
    public static final class ItemCloseClickListener implements View.OnClickListener {
        public SurveyCellItem value;

        @Override
        public final void onClick(View arg0) {
            this.value.onDismissClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
